/*
 * Holds eight untyped Object fields whose meaning depends on which constructor built the instance.
 * The factory b builds a core that starts two background tasks producing q8 values, each with a
 * fallback object. The second constructor wraps such a core and turns its task results into
 * string-keyed maps, adding network, stats and counter values. The third builds a graph of
 * providers in which later fields take earlier ones as inputs. The last loads calendar item styles
 * and a fill paint from the theme.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.NetworkCapabilities;

import app.support.CalendarItemStyle;

import com.google.android.gms.internal.ads.ca;
import com.google.android.gms.internal.ads.cn1;
import com.google.android.gms.internal.ads.d10;
import com.google.android.gms.internal.ads.d20;
import com.google.android.gms.internal.ads.e01;
import com.google.android.gms.internal.ads.f01;
import com.google.android.gms.internal.ads.g01;
import com.google.android.gms.internal.ads.h01;
import com.google.android.gms.internal.ads.ka;
import com.google.android.gms.internal.ads.na;
import com.google.android.gms.internal.ads.q00;
import com.google.android.gms.internal.ads.q8;
import com.google.android.gms.internal.ads.su0;
import com.google.android.gms.internal.ads.tm1;
import com.google.android.gms.internal.ads.vm1;
import com.google.android.gms.internal.ads.vq0;
import com.google.android.gms.internal.ads.w9;
import com.google.android.gms.internal.ads.yz0;
import com.google.android.gms.internal.ads.zs0;
import com.google.android.gms.internal.ads.zz0;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import media6.app.amenic.R;

public final class d0_2 {

    /**
     * Each constructor stores different types in these fields, so the casts in b, a and c only
     * hold for instances from the matching constructor.
     */
    public Object a;
    public Object b_3;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;

    public d0_2(Context context, ExecutorService executor, yz0 source, zz0 settings, f01 primaryFallback, g01 secondaryFallback) {
        this.a = context;
        this.b_3 = executor;
        this.c = source;
        this.d = settings;
        this.e = primaryFallback;
        this.f = secondaryFallback;
    }

    public static d0_2 b(Context context, ExecutorService executor, yz0 source, zz0 settings) {
        d0_2 instance = new d0_2(context, executor, source, settings, new f01(), new g01());
        // When the settings flag b is set, the first value is computed on the executor through e01
        // mode 0. Otherwise g becomes an already completed task holding the primary fallback's
        // value.
        if (((zz0) instance.d).b) {
            e01 configTaskFactory = new e01(instance, 0);
            Task task = Tasks.call((Executor) instance.b_3, configTaskFactory);
            d10 failureListener = new d10(instance, 24);
            instance.g = task.addOnFailureListener((Executor) instance.b_3, failureListener);
        } else {
            instance.g = Tasks.forResult(((h01) instance.e).zza());
        }

        // The second task always runs on the executor, whatever the flag, so c can always read h.
        e01 deviceTaskFactory = new e01(instance, 1);
        Task task = Tasks.call((Executor) instance.b_3, deviceTaskFactory);
        d10 failureListener = new d10(instance, 24);
        // addOnFailureListener returns the same task, so h is still the task whose success a and c
        // check.
        instance.h = task.addOnFailureListener((Executor) instance.b_3, failureListener);

        return instance;
    }

    /**
     * b_3 must be a core made by b, because a and c cast its e, f, g and h fields to the fallback
     * and task types.
     */
    public d0_2(zz0 config, d0_2 core, ka tracker, ca sdkVersion, w9 network, na ident, com.google.android.gms.internal.ads.s_2 sms, zs0 pam) {
        this.a = config;
        this.b_3 = core;
        this.c = tracker;
        this.d = sdkVersion;
        this.e = network;
        this.f = ident;
        this.g = sms;
        this.h = pam;
    }

    public d0_2(q00 component, Context context, String packageName) {
        // b_3 points at this instance, so these fields are read back through this.
        this.b_3 = this;
        this.a = component;
        this.c = vm1.a(context);
        this.d = vm1.a(packageName);

        // e is built before g, and g before h, because each later provider takes the earlier
        // fields as inputs.
        this.e = new su0(
                (cn1) this.c,
                ((q00) this.a).i0,
                ((q00) this.a).j0
        );

        this.f = tm1.b(
                new vq0(((q00) this.a).i0, 11));

        this.g = tm1.b(
                new d20(
                        (cn1) this.c,
                        ((q00) this.a).h,
                        ((q00) this.a).z,
                        (cn1) this.e,
                        (cn1) this.f,
                        factories.Providers.sharedProvider,
                        ((q00) this.a).e,
                        8
                )
        );

        this.h = tm1.b(
                new d20(
                        ((q00) this.a).z,
                        (cn1) this.c,
                        (cn1) this.d,
                        (cn1) this.g,
                        (cn1) this.f,
                        ((q00) this.a).e,
                        ((q00) this.a).E,
                        9
                )
        );
    }

    /**
     * Starts from the map built by c, then adds values from the core's first task. The primary
     * fallback's zza is always called, but its result is replaced when the task succeeded; a task
     * that failed or is still running leaves the fallback value.
     */
    public final HashMap a() {
        HashMap data = c();

        d0_2 core = (d0_2) this.b_3;
        h01 primary = (h01) core.e;
        Task sms = (Task) core.g;

        q8 info = primary.zza();

        if (sms.isSuccessful()) {
            info = (q8) sms.getResult();
        }

        data.put("gai", ((zz0) a).b);
        data.put("did", info.t0());
        // Stores h0 minus one, so an h0 of 3 is stored as 2.
        data.put("dst", info.h0() - 1);
        data.put("doo", info.e0());

        w9 network = (w9) this.e;
        if (network != null) {
            // 2 = VPN, 1 = Wi-Fi, 0 = cellular, -1 = unknown
            long transport = -1L;
            synchronized (w9.class) {
                if (network.b != null) {
                    // VPN is checked first, so a network that reports both VPN and Wi-Fi is stored
                    // as 2. With no capabilities, or none of the three transports, the value stays
                    // -1.
                    if (((NetworkCapabilities) network.b).hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        transport = 2L;
                    } else if (((NetworkCapabilities) network.b).hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        transport = 1L;
                    } else if (((NetworkCapabilities) network.b).hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        transport = 0L;
                    }
                }
            }
            data.put("nt", transport);
        }

        na stats = (na) this.f;
        if (stats != null) {
            // vs is b minus a only when flag d is set, for example 900 - 400 = 500; otherwise it
            // is -1.
            data.put("vs", stats.d ? stats.b - stats.a : -1L);
            // vf is reset to -1 right after it is read, so a second call returns -1 unless c is
            // set again in between.
            data.put("vf", ((na) this.f).c);
            ((na) this.f).c = -1L;
        }
        return data;
    }

    /**
     * Builds the base map from the config and the core's second task. The task's result is used
     * only if it succeeded, and the backup's zza is called either way.
     */
    public final HashMap c() {
        HashMap data = new HashMap();

        zz0 config = (zz0) this.a;
        d0_2 core = (d0_2) this.b_3;
        h01 backup = (h01) core.f;
        Task task = (Task) core.h;

        q8 backupInfo = backup.zza();
        q8 info = task.isSuccessful() ? (q8) task.getResult() : backupInfo;

        data.put("v", config.a);
        data.put("gms", ((zz0) this.a).c);
        data.put("int", info.u0());
        data.put("up", ((ca) d).a);
        // A new Throwable records the stack trace of this call.
        data.put("t", new Throwable());

        com.google.android.gms.internal.ads.s_2 sms = (com.google.android.gms.internal.ads.s_2) this.g;
        // The eight counters are added only when the s_2 object was supplied, so callers must
        // allow these keys to be absent.
        if (sms != null) {
            data.put("tcq", sms.b);
            data.put("tpq", ((com.google.android.gms.internal.ads.s_2) this.g).c);
            data.put("tcv", ((com.google.android.gms.internal.ads.s_2) this.g).d);
            data.put("tpv", ((com.google.android.gms.internal.ads.s_2) this.g).e);
            data.put("tchv", ((com.google.android.gms.internal.ads.s_2) this.g).f);
            data.put("tphv", ((com.google.android.gms.internal.ads.s_2) this.g).g);
            data.put("tcc", ((com.google.android.gms.internal.ads.s_2) this.g).h);
            data.put("tpc", ((com.google.android.gms.internal.ads.s_2) this.g).i);
        }
        return data;
    }

    /**
     * Each style id defaults to 0 when the attribute is missing. The fields are a for day, g for
     * invalid day, b_3 for selected day, c for today, d for year, e for selected year and f for
     * the current year.
     */
    public d0_2(Context context) {
        TypedArray a = context.obtainStyledAttributes(resources.AttributeResolver.resolve(context, R.attr.materialCalendarStyle, com.google.android.material.datepicker.n_2.class.getCanonicalName()).data, R.styleable.Calendar);
        this.a = CalendarItemStyle.fromStyleRes(context, a.getResourceId(R.styleable.Calendar_dayStyle, 0));
        this.g = CalendarItemStyle.fromStyleRes(context, a.getResourceId(R.styleable.Calendar_dayInvalidStyle, 0));
        this.b_3 = CalendarItemStyle.fromStyleRes(context, a.getResourceId(R.styleable.Calendar_daySelectedStyle, 0));
        this.c = CalendarItemStyle.fromStyleRes(context, a.getResourceId(R.styleable.Calendar_dayTodayStyle, 0));
        ColorStateList colors = resources.ColorResolver.colorStateList(context, a, R.styleable.Calendar_rangeFillColor);
        this.d = CalendarItemStyle.fromStyleRes(context, a.getResourceId(R.styleable.Calendar_yearStyle, 0));
        this.e = CalendarItemStyle.fromStyleRes(context, a.getResourceId(R.styleable.Calendar_yearSelectedStyle, 0));
        this.f = CalendarItemStyle.fromStyleRes(context, a.getResourceId(R.styleable.Calendar_yearTodayStyle, 0));
        // The paint takes the range fill list's default color, so the other states in that list
        // are ignored here.
        Paint paint = new Paint();
        this.h = paint;
        paint.setColor(colors.getDefaultColor());
        // The TypedArray is recycled only after every attribute has been read from it.
        a.recycle();
    }
}
