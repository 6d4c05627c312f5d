/*
 * One class implements three callback interfaces over two untyped values, first and second, and a
 * kind code that chooses how the callbacks read them. b and c ignore kind. b passes the request
 * and a wrapper of the callback and source.e to the target. c sends a validatorHtmlLoaded message
 * carrying the params id. e and h switch on kind: kind 2 reports a record built from the cj0
 * owner, kind 3 calls om0.a and then forwards to a u12, and any other kind acts only on error.
 */
package ads.mediation;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import l4.cj0;
import l4.cl2;
import l4.cn1;
import l4.dq1;
import l4.em0;
import l4.fw0;
import l4.kn1;
import l4.kq1;
import l4.n80;
import l4.om0;
import l4.ql2;
import l4.sm1;
import l4.te0;
import l4.u12;
import l4.uw0;
import l4.vq1;
import l4.xt0;

public final class CallbackAdapter implements u12, uw0, te0 {
    /**
     * Only 2 and 3 have their own branches in e and h; every other value takes the default path.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Stores the values in the order given, unlike the four-argument overload.
     */
    public CallbackAdapter(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    // Takes the two values in the opposite order; the last argument only selects this overload.
    public CallbackAdapter(Object obj, Object obj2, int kind, android.support.v4.media.a_2 overloadTag) {
        this.kind = kind;
        this.second = obj;
        this.first = obj2;
    }

    @Override
    public final void b(Object target, l4.a_2 callback) {
        ql2 source = (ql2) this.first;
        n80 request = (n80) this.second;
        ((cl2) target).h(request, new xt0(callback, source.e));
    }

    @Override
    public final void c(boolean loaded) {
        // Each callback casts first and second to the types it needs, so the values must be built
        // to match the callback that will be invoked.
        fw0 sender = (fw0) this.first;
        Map params = (Map) this.second;
        Objects.requireNonNull(sender);
        HashMap message = new HashMap();
        message.put("messageType", "validatorHtmlLoaded");
        // The id is read from the params map and copied as is into the outgoing message.
        message.put("id", (String) params.get("id"));
        sender.b.b(message);
    }

    @Override
    public final void e(Object response) {
        switch (kind) {
            case 2:
                String str = (String) response;
                cj0 owner = (cj0) second;
                kn1 reporter = owner.s;
                vq1 builder = owner.r_2;
                cn1 spec = owner.p;
                sm1 entry = owner.q;
                // On success the response string is part of the record; h builds the same record
                // with null in that slot.
                reporter.a(builder.b(spec, entry, false, (String) first, str, entry.d));
                return;
            case 3:
                em0 response_ = (em0) response;
                // om0.a runs before the result is forwarded, so it happens whichever way the call
                // ends.
                om0.a((om0) second);
                ((u12) first).e(response_);
                return;
            default:
                return;
        }
    }

    @Override
    public final void h(Throwable error) {
        switch (kind) {
            case 2:
                cj0 owner = (cj0) second;
                kn1 reporter = owner.s;
                vq1 builder = owner.r_2;
                cn1 spec = owner.p;
                sm1 entry = owner.q;
                reporter.a(builder.b(spec, entry, false, (String) first, null, entry.d));
                return;
            case 3:
                om0.a((om0) second);
                ((u12) first).h(error);
                return;
            default:
                // Any kind other than 2 or 3 resets the item with m(false) before handing it to
                // the listener.
                kq1 listener = (kq1) first;
                dq1 item = (dq1) second;
                item.m(false);
                listener.a(item);
                return;
        }
    }
}
