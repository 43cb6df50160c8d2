package com.weltator.onfire.model;

/**
 * One period's award object in AwardsData. Nothing reads its members, so it keeps none.
 */
public class AwardList {
}
