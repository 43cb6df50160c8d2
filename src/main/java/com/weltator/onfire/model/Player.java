package com.weltator.onfire.model;

import com.b.a.a.c_2;

public class Player {
    @c_2(a = "id")
    public String id;

    @c_2(a = "position")
    public int position;

    @c_2(a = "lastName")
    public String lastName;

    @c_2(a = "injury")
    public String injury;

    /**
     * Unlike the fields above, these have no key annotation, and they start at 0.0.
     */
    public double points;
    public double rebounds;
    public double assists;
}
