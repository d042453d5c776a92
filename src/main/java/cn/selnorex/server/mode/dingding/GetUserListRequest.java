/*
 * Like the department request, it sends only the inherited header fields and adds nothing.
 */
package cn.selnorex.server.mode.dingding;

import cn.selnorex.server.mode.base.BaseRequest;

public class GetUserListRequest extends BaseRequest {
}
