package app.net;

import A6.Interceptor;
import A6.Response;

import W5.Intrinsics;

import G6.RealInterceptorChain;

/**
 * A stateless singleton. The cast requires the chain passed in to be a RealInterceptorChain; any
 * other type throws ClassCastException.
 */
public final class ChainInterceptor implements Interceptor {
    public static final ChainInterceptor INSTANCE = new ChainInterceptor();

    private ChainInterceptor() {}

    @Override
    public Response intercept(Interceptor.Chain chain) {
        Intrinsics.e(chain, "chain");
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        // Proceed with the original request through a derived copy of the chain.
        Response response = RealInterceptorChain.d(realInterceptorChain, 0, realInterceptorChain.e().t(realInterceptorChain), null, 0, 0, 0, 61, null).a(realInterceptorChain.i());
        return response;
    }
}
