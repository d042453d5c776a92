package cn.selnorex.server.mode.menstrual;

import cn.selnorex.commonmodel.server.BaseRequest;

/**
 * Same fields as MenstrualPeriodKnowledge and it also extends the commonmodel BaseRequest.
 */
public class MenstrualPeriodKnowledgeResponse extends BaseRequest{
    public int knowledgeId;// Int	知识表ID
    public int languagedId;// Int	语言ID
    public String title;// String	标题
    public String content;// String	内容
}
