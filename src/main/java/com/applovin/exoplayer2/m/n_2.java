/*
 * Declares a listener with overloaded callbacks and a nested dispatcher, a_2, that replays each
 * callback through a Handler. Each public instance method of a_2 posts a task, and that task later
 * calls a private forwarding method, which invokes the listener through ai.a(b). Some tasks are
 * lambdas, while others are the selector Runnables u_2, s_2, v_2 and MultiActionRunnable, which
 * reach the private methods through a_2's static helpers. When a_2 is built without a listener,
 * its handler is null and the instance methods post nothing.
 */
package com.applovin.exoplayer2.m;

import android.os.Handler;
import android.os.SystemClock;


import com.applovin.exoplayer2.l.ai;

import app.dispatch.MultiActionRunnable;

public interface n_2 {
    void a(int count, long time);

    void a(long time, int count);

    void a(com.applovin.exoplayer2.c.e_2 data);

    void a(o_2 data);

    void a(com.applovin.exoplayer2.v_2 input, com.applovin.exoplayer2.c.h_2 result);

    void a(Exception exception);

    void a(Object target, long time);

    void a(String name);

    void a(String name, long time, long duration);

    @Deprecated
    void a_(com.applovin.exoplayer2.v_2 input);

    void b(com.applovin.exoplayer2.c.e_2 data);

    /** Forwards callbacks to the listener on the handler's thread; without a listener nothing is posted. */
    final class a_2 {
        private final Handler a;
        private final n_2 b;

        /**
         * These static helpers let the selector Runnables reach the private forwarding methods.
         * Each one forwards at once on the calling thread and does not check the handler.
         */
        public static void a(a_2 dispatcher, Exception exception) {
            dispatcher.b(exception);
        }

        public static void c(a_2 dispatcher, com.applovin.exoplayer2.v_2 input, com.applovin.exoplayer2.c.h_2 result) {
            dispatcher.b(input, result);
        }

        public static void d(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 data) {
            dispatcher.c(data);
        }

        public static void e(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 data) {
            dispatcher.d(data);
        }

        public static void f(a_2 dispatcher, String name) {
            dispatcher.b(name);
        }

        public static void h(a_2 dispatcher, o_2 data) {
            dispatcher.b(data);
        }

        private void b(int count, long time) {
            ai.a(b).a(count, time);
        }

        private void c(com.applovin.exoplayer2.c.e_2 data) {
            // Calls data.a() before the listener's b(data). For events from b(e_2), this is the
            // second call, because that method already ran data.a() on the caller's thread before
            // posting.
            data.a();
            ai.a(b).b(data);
        }

        private void d(com.applovin.exoplayer2.c.e_2 data) {
            ai.a(b).a(data);
        }

        /**
         * The (int, long) and (long, int) overloads are separate events, and each passes its
         * arguments on in the order it received them.
         */
        public void a(int count, long time) {
            Handler handler = a;
            if (handler != null) {
                a_2 dispatcher = this;
                handler.post(() -> dispatcher.b(count, time));
            }
        }

        private void b(long time, int count) {
            ai.a(b).a(time, count);
        }

        public void a(long time, int count) {
            Handler handler = a;
            if (handler != null) {
                a_2 dispatcher = this;
                handler.post(() -> dispatcher.b(time, count));
            }
        }

        public void a(com.applovin.exoplayer2.c.e_2 data) {
            Handler handler = a;
            if (handler != null) {
                // u_2 with selector 0 calls e, which reaches d and then the listener's a(data).
                handler.post(new u_2(this, 0, data));
            }
        }

        public void b(com.applovin.exoplayer2.c.e_2 data) {
            // Runs even without a handler, so data.a() happens on the caller's thread whether or
            // not the event is delivered.
            data.a();
            Handler handler = a;
            if (handler != null) {
                handler.post(() -> a_2.d(this, data));
            }
        }

        private void b(o_2 data) {
            ai.a(b).a(data);
        }

        public void a(o_2 data) {
            Handler handler = a;
            if (handler != null) {
                handler.post(new MultiActionRunnable(this, 2, data));
            }
        }

        private void b(com.applovin.exoplayer2.v_2 input, com.applovin.exoplayer2.c.h_2 result) {
            // The listener is called twice per event, first through the deprecated a_(input) and
            // then through a(input, result), in that order.
            ai.a(b).a_(input);
            ai.a(b).a(input, result);
        }

        public void a(com.applovin.exoplayer2.v_2 input, com.applovin.exoplayer2.c.h_2 result) {
            Handler handler = a;
            if (handler != null) {
                // s_2 with selector 0 calls c, which reaches b(input, result).
                handler.post(new s_2(this, input, result, 0));
            }
        }

        private void b(Exception exception) {
            ai.a(b).a(exception);
        }

        public void a(Exception exception) {
            Handler handler = a;
            if (handler != null) {
                // v_2 with selector 0 calls the static a, which reaches b(exception).
                handler.post(new v_2(this, 0, exception));
            }
        }

        private void b(String name) {
            ai.a(b).a(name);
        }

        public void a(Object target) {
            if (a != null) {
                // The time is taken before posting, so the listener gets the moment the event was
                // reported rather than the moment the handler ran it.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                a_2 dispatcher = this;
                a.post(() -> dispatcher.a(target, elapsedRealtime));
            }
        }

        private void a(Object target, long time) {
            ai.a(b).a(target, time);
        }

        private void b(String name, long time, long duration) {
            ai.a(b).a(name, time, duration);
        }

        public void a(String name) {
            Handler handler = a;
            if (handler != null) {
                handler.post(() -> a_2.f(this, name));
            }
        }

        public void a(String name, long time, long duration) {
            Handler handler = a;
            if (handler != null) {
                a_2 dispatcher = this;
                handler.post(() -> dispatcher.b(name, time, duration));
            }
        }

        public a_2(Handler handler, n_2 listener) {
            // Keeps a handler only when a listener is given, and the public methods test that
            // field, so a dispatcher without a listener posts nothing.
            a = listener != null ? com.applovin.exoplayer2.l.a_2.b(handler) : null;
            this.b = listener;
        }
    }
}
