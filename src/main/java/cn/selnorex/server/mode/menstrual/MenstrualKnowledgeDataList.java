/*
 * Response wrapper carrying the list of period knowledge entries in data.
 */
package cn.selnorex.server.mode.menstrual;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

//获取经期知识数据
public class MenstrualKnowledgeDataList  extends BaseResponse{
        public List<MenstrualPeriodKnowledge> data;
}
