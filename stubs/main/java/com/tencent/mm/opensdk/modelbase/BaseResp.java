// Stand-in for the chat-app open SDK's response.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
}
