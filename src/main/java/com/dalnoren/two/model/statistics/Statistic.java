/*
 * Pairs a StatistiekId with a list of global ids.
 */
package com.dalnoren.two.model.statistics;

import java.util.List;

public class Statistic
{
    public Integer    StatistiekId;
    public List<Long> GlobalIds;
}
