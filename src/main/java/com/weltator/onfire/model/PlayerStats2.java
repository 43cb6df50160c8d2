package com.weltator.onfire.model;

import com.b.a.a.c_2;

/**
 * All counters are int and default to 0.
 */
public class PlayerStats2 {
    @c_2(a = "points")
    public int points;

    @c_2(a = "rebs")
    public int rebounds;

    @c_2(a = "assists")
    public int assists;

    @c_2(a = "steals")
    public int steals;

    @c_2(a = "blocks")
    public int blocks;

    @c_2(a = "turnovers")
    public int turnovers;
}
