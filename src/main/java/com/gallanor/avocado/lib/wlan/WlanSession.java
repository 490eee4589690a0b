/*
 * Singleton, returned by both getSession and getInstance, holding the Netty channel, its event
 * loop group, the channel handler and the WlanConnection that receives frames. connect builds the
 * pipeline and hands the handler the current connection. setConnection rewires a live handler, so
 * the connection may be set before or after connect.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.ConnectWlanDeviceCallback;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.bytes.ByteArrayDecoder;
import io.netty.handler.codec.bytes.ByteArrayEncoder;
import io.netty.handler.timeout.IdleStateHandler;

/**
 * The one TCP session with the printer: one whole frame per byte[] message each way, a heartbeat
 * after 5 s without writes.
 */
public class WlanSession {

    private static final WlanSession INSTANCE = new WlanSession();

    /**
     * Package-visible and not assigned in this class; disconnect closes it only when something has
     * set it.
     */
    SocketChannel channel;
    EventLoopGroup group;
    private WlanChannelHandler handler;
    private WlanConnection connection;

    public static WlanSession getSession() {
        return INSTANCE;
    }

    public static WlanSession getInstance() {
        return INSTANCE;
    }

    public void connect(String host, int port, ConnectWlanDeviceCallback callback) {
        // Each connect makes a new event loop group; disconnect shuts down the latest one.
        group = new NioEventLoopGroup();
        final WlanChannelHandler h = new WlanChannelHandler(callback);
        h.setDataListener(connection);
        handler = h;
        new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // Frames carry a 4-byte length at byte 28 that counts the bytes after it,
                        // and the whole frame is passed on with its header; e.g. a length of 100
                        // yields a 132-byte frame. Anything over 1 << 20 bytes is rejected by the
                        // decoder. h sits last, so it receives whole frames as byte[] along with
                        // the writer-idle events.
                        ch.pipeline().addLast(new LengthFieldBasedFrameDecoder(1 << 20, 28, 4, 0, 0),
                                new ByteArrayDecoder(), new ByteArrayEncoder(),
                                new IdleStateHandler(0, 5, 0), h);
                    }
                })
                .connect(host, port).addListener(new ConnectListener(this, callback));
    }

    public void disconnect() {
        if (channel != null) {
            channel.close();
        }
        if (group != null) {
            group.shutdownGracefully();
        }
    }

    public WlanConnection getConnection() {
        return connection;
    }

    public void setConnection(WlanConnection connection) {
        this.connection = connection;
        // Before connect there is no handler yet; connect then passes this connection to the
        // handler itself.
        if (handler != null) {
            handler.setDataListener(connection);
        }
    }

    /**
     * False when no channel was ever made active.
     */
    boolean send(byte[] frame) throws InterruptedException {
        // handler is assigned only by connect, so before the first connect this returns false
        // without touching the network.
        return handler != null && handler.send(frame);
    }
}
