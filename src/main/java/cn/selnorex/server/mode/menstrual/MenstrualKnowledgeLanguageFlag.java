/*
 * Response carrying a single integer language flag in languageFlag.
 */
package cn.selnorex.server.mode.menstrual;

import cn.selnorex.server.mode.base.BaseResponse;

//服务器给的模板名字变成服务器识别的flag
public class MenstrualKnowledgeLanguageFlag extends BaseResponse{
    public int languageFlag;
}
