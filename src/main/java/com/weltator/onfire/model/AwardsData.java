package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.List;

/**
 * Each period (day, week, month) has its own record list and its own AwardList.
 */
public class AwardsData {
    @c_2(a = "day")
    public List<BetRecord> day;

    @c_2(a = "week")
    public List<BetRecord> week;

    @c_2(a = "month")
    public List<BetRecord> month;

    @c_2(a = "dayAwards")
    public AwardList dayAwards;

    @c_2(a = "weekAwards")
    public AwardList weekAwards;

    @c_2(a = "monthAwards")
    public AwardList monthAwards;
}
