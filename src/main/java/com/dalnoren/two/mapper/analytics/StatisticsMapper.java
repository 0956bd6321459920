/*
 * Builds Statistic objects that pair a statistic type's value with a list of global ids. The ids
 * come either from a single id or from a result list response filtered by item type. Both paths
 * end in the private mapStatistic, which fills the fields.
 */
package com.dalnoren.two.mapper.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.features.compactresultlist.ResultListModel;
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel;
import com.dalnoren.two.model.statistics.Statistic;
import com.dalnoren.two.model.statistics.StatisticType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StatisticsMapper {
    private StatisticsMapper() {
    }

    /**
     * Keeps the ids of entries whose item type equals itemTypeToAccept and whose id is non-null,
     * in list order. A null response or a null model list gives an empty list, not null.
     */
    private static List<Long> globalIdsFromResultList(final @Nullable ResultListResponseModel resultListResponse,
                                                      final int itemTypeToAccept) {
        final List<Long> globalIds = new ArrayList<>();

        if (resultListResponse != null && resultListResponse.getResultListModels() != null) {
            for (ResultListModel resultListModel : resultListResponse.getResultListModels()) {
                if (resultListModel.getGlobalId() != null && resultListModel.getItemType() == itemTypeToAccept) {
                    globalIds.add(resultListModel.getGlobalId());
                }
            }
        }

        return globalIds;
    }


    public static Statistic mapResultListStatistic(final @Nullable ResultListResponseModel resultListResponse,
                                                   final int itemType,
                                                   final StatisticType statisticType) {
        final List<Long> globalIds = globalIdsFromResultList(resultListResponse, itemType);
        return mapStatistic(globalIds, statisticType);
    }


    public static Statistic mapStatistic(final @Nullable Long globalId, StatisticType statisticType) {
        // A null globalId gives a one-element list that holds null, not an empty list.
        final List<Long> globalIds = Arrays.asList(globalId);
        return mapStatistic(globalIds, statisticType);
    }

    private static Statistic mapStatistic(final @Nullable List<Long> globalIds,
                                          @NonNull StatisticType statisticType) {
        final Statistic statistic = new Statistic();
        // statisticType must not be null, because its getValue is called directly.
        statistic.StatistiekId = statisticType.getValue();
        statistic.GlobalIds = globalIds;
        return statistic;
    }
}
