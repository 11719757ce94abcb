package com.mellemex.cloud.common.link;

/*
 *  读卡器通信链路
 */
public interface Transport {
    boolean isConnected();

    void connect();

    void write(byte[] bytes, int off, int len);

    /*
     *  读取已到达的数据, 返回字节数(没有数据时为0)
     */
    int read(byte[] bytes);

    void disconnect();
}
