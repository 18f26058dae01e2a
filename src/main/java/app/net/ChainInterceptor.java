package app.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.connection.ConnectInterceptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * A stateless singleton. ConnectInterceptor requires the chain passed in to be a
 * RealInterceptorChain; any other type throws ClassCastException.
 */
public final class ChainInterceptor implements Interceptor {
    public static final ChainInterceptor INSTANCE = new ChainInterceptor();

    private ChainInterceptor() {}

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Proceed with the original request through a copy of the chain that carries a new
        // exchange: OkHttp's own connect step, whose chain copy (copy$okhttp$default) Java cannot call.
        return ConnectInterceptor.INSTANCE.intercept(chain);
    }
}
