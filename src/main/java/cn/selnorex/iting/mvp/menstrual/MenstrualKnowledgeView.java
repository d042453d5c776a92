/*
 * Single callback through which MenstrualKnowledgePresenter delivers a fetched knowledge list to
 * its screen.
 */
package cn.selnorex.iting.mvp.menstrual;

import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.server.mode.menstrual.MenstrualKnowledgeDataList;

public interface MenstrualKnowledgeView extends BaseUI {
    void updateKnowledge(MenstrualKnowledgeDataList knowledgeList);
}
