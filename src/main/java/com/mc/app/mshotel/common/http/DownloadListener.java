package com.mc.app.mshotel.common.http;

/**
 * Callback for download progress, reporting bytes received so far against the total size.
 */
public interface DownloadListener {
    /**
     * @param currentBytes  当前下载的字节数
     * @param contentLength 文件总字节数
     * @param done          下载是否完成
     */
    void update(long currentBytes, long contentLength, boolean done);
}
