/*
 * Netty inbound handler for the printer socket. It passes each received byte array to a
 * DataListener and writes outgoing frames through the context it stores in channelActive.
 * channelInactive only reports to the callback; send and closeChannel act on the stored context.
 * When the pipeline signals writer idleness, it writes a heartbeat frame built once in the
 * constructor. Channel up and down changes are reported through
 * ConnectWlanDeviceCallback.onChannelActive.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.ConnectWlanDeviceCallback;
import com.gallanor.laser.config.FrameParams;
import com.gallanor.laser.protocol.Frame;
import com.gallanor.laser.protocol.util.HexUtil;
import com.orhanobut.logger.Logger;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.concurrent.TimeUnit;

public class WlanChannelHandler extends SimpleChannelInboundHandler<byte[]> {


    /**
     * Set in channelActive and cleared only by closeChannel; send returns false while it is null.
     */
    private ChannelHandlerContext context;

    private String tag = "MyNettyChannelHandle";

    private DataListener dataListener;

    private ConnectWlanDeviceCallback callback;

    /**
     * 心跳帧
     */
    private byte[] heartbeatFrame;
    private FrameParams frameParams;


    public WlanChannelHandler(ConnectWlanDeviceCallback callback) {
        this.callback = callback;
        frameParams = new FrameParams();
        Frame.Builder hbFrameBuilder = new Frame.Builder();
        // Built once, so every heartbeat reuses the sequence number taken here; the post-increment
        // also advances the counter shared through WlanConnection.sequence.
        heartbeatFrame = hbFrameBuilder.version((byte) frameParams.getVersion())
                .deviceType(frameParams.getDeviceType())
                .vendorCode(frameParams.getVendorCode())
                .command((byte) 4)
                .sourceId(frameParams.getSourceId())
                .flags(0).sequence(WlanConnection.sequence++).offset(0)
                .checksum(0).encrypted(false)
                .targetId(frameParams.getTargetId())
                .payload(new byte[]{}).build();
    }

    public void closeChannel() {
        // Only an active channel is closed, and context is cleared only in that case; an inactive
        // channel leaves the old context stored.
        if (context != null && context.channel().isActive()) {
            context.channel().close();
            context = null;
        }
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, byte[] bytes) {
        Logger.d("channelRead0 msg = " + HexUtil.toHexString(bytes));

        // Bytes that arrive before setDataListener is called are logged and then dropped.
        if (dataListener != null) {
            dataListener.onData(bytes);
        }

    }


    public boolean send(byte[] data) throws InterruptedException {
        Logger.d("data.length = " + data.length + " data = " + HexUtil.toHexString(data));

        if (context != null) {

            ChannelFuture future= context.writeAndFlush(data);
            // Blocks the calling thread for up to 20000 ms while waiting for the write. Netty's
            // await throws BlockingOperationException if this runs on the channel's own event loop
            // thread.
            future.await(20000, TimeUnit.MILLISECONDS);

            Logger.v("future.isSuccess() = "+future.isSuccess()+"  future.isDone() = "+future.isDone()+" future.isCancelled() = "+ future.isCancelled());

        } else {
            Logger.e("ctx == null is " + (context == null));
            return false;
        }
        // The future's outcome is only logged, so a write that failed or was still pending after
        // the wait still returns true; false means only that no context was stored.
        return true;
    }

    public DataListener getDataListener() {
        return dataListener;
    }


    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        // Any earlier channel still held and active is closed before the new context replaces it,
        // so the handler tracks one channel at a time.
        closeChannel();
        this.context = ctx;
        Logger.e("channelActive");

        callback.onChannelActive(true);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Logger.e("channelInactive");

        callback.onChannelActive(false);
    }


    /**
     * 处理心跳帧
     */
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // super passes the event on to the next handler before the heartbeat check runs.
        super.userEventTriggered(ctx, evt);
        Logger.v("userEventTriggered0");

        // 主动发送心跳帧
        if (evt instanceof IdleStateEvent) {
            Logger.v("userEventTriggered1");
            // Only writer-idle events send a heartbeat; reader-idle and all-idle events are passed
            // on and otherwise ignored.
            if (IdleState.WRITER_IDLE.equals(((IdleStateEvent) evt).state())) {

                Logger.i("userEventTriggered2  buff = " + HexUtil.toHexString(heartbeatFrame));
                ctx.writeAndFlush(heartbeatFrame);
                return;
            }
        }
    }
}
