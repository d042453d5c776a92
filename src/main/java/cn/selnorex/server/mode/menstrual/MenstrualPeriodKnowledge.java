package cn.selnorex.server.mode.menstrual;

import cn.selnorex.commonmodel.server.BaseRequest;

import java.io.Serializable;

/**
 * One knowledge article; it extends the commonmodel BaseRequest, not the mode.base one.
 */
public class MenstrualPeriodKnowledge extends BaseRequest implements Serializable {
    public int knowledgeId;// Int	知识表ID
    public int languagedId;// Int	语言ID
    public String title;// String	标题
    public String content;// String	内容
}
