/*
 * Reacts to the outcome of a Netty connect attempt for a WlanSession. On success it reports true
 * to the callback and stores the connected channel on the session. It then calls
 * WlanRequestManager.getInstance so the queue exists and the session holds its connection. On
 * failure it reports false, closes the channel and shuts down the session's event loop group.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.ConnectWlanDeviceCallback;
import com.orhanobut.logger.Logger;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.socket.SocketChannel;

class ConnectListener implements ChannelFutureListener {

    final com.gallanor.avocado.lib.wlan.WlanSession owner;

    final ConnectWlanDeviceCallback callback;

    ConnectListener(com.gallanor.avocado.lib.wlan.WlanSession owner, ConnectWlanDeviceCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void operationComplete(ChannelFuture future) {
        if (future.isSuccess()) {
            Logger.e("connect success");
            callback.onConnect(true);
            // The callback has already run by this point, so code inside onConnect still sees the
            // session's earlier channel value, not this one.
            owner.channel = (SocketChannel) future.channel();
            // 初始化请求管理器并同步连接对象
            WlanRequestManager.getInstance();
        } else {
            Logger.e("connect failed future.cause() = " + (future.cause() == null ? "null" : future.cause().getMessage()));
            callback.onConnect(false);
            future.channel().close();
            owner.group.shutdownGracefully();

        }
    }
}
