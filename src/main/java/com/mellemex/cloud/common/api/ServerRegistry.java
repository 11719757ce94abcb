package com.mellemex.cloud.common.api;

import com.mellemex.cloud.common.entity.Server;

import java.util.ArrayList;
import java.util.List;

/*
 *  解码服务器目录: 厂商按链路类型和设备号分配的解码服务器
 *  厂商的目录服务不属于本应用, 这里没有它的地址, 因此目录为空;
 *  读卡时使用设置中指定的解码服务器(USE_SPECIFIC_SERVER)
 */
public class ServerRegistry {
    private static final List<Server> servers = new ArrayList<>();

    public static synchronized void refreshServers(String linkType, String deviceId) throws Exception {
        if (linkType == null || linkType.isEmpty()) throw new Exception("未知的链路类型");
        if (deviceId == null || deviceId.isEmpty()) throw new Exception("设备号为空");
        servers.clear();
    }

    public static synchronized List<Server> getServers() {
        return new ArrayList<>(servers);
    }
}
