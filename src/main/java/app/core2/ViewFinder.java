/*
 * Holds unrelated static helpers plus one constructor that reads a zzafv response. The constructor
 * maps the response's type string to an integer code and, for codes other than 3 and 4, passes one
 * or two of its string fields to p_2.e. checkOpPermission combines a runtime permission check with
 * an app-op mode lookup and returns 0, -1 or -2. The remaining methods stand alone: a child-view
 * search, a list comparison that ignores order and counts, a two-stage map key filter, rounding
 * that rejects NaN, overflow-checked arithmetic and an inclusive range check that throws Joda's
 * IllegalFieldValueException.
 */
package app.core2;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.p_2;
import com.google.android.gms.internal.firebase_auth_api.zzafv;

import d0.g_2;
import d0.h_2;

import kotlin.jvm.internal.Intrinsics;

import ui.i_2;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.IllegalFieldValueException;

import ti.l_2;
import kotlin.jvm.functions.Function1;
import androidx.core.util.ObjectsCompat;

public class ViewFinder {
    public ViewFinder(zzafv response) {
        if (response.zzg()) {
            response.zzc();
        } else {
            response.zzb();
        }
        response.zzb();
        // When zzh() is false the constructor stops here, so neither the switch nor any p_2.e call
        // runs.
        if (!response.zzh()) {
            return;
        }
        String requestType = response.zzd();
        int operation;
        // Example: "VERIFY_EMAIL" gives 1 and "EMAIL_SIGNIN" gives 4, and any unlisted string
        // falls to 3. A null type string makes the String switch throw NullPointerException.
        switch (requestType) {
            case "REVERT_SECOND_FACTOR_ADDITION":
                operation = 6;
                break;
            case "PASSWORD_RESET":
                operation = 0;
                break;
            case "VERIFY_EMAIL":
                operation = 1;
                break;
            case "VERIFY_AND_CHANGE_EMAIL":
                operation = 5;
                break;
            case "EMAIL_SIGNIN":
                operation = 4;
                break;
            case "RECOVER_EMAIL":
                operation = 2;
                break;
            default:
                operation = 3;
                break;
        }
        // Sign-in links and unknown operations carry no further data to validate
        if (operation != 4 && operation != 3) {
            // Only the first of zzf(), zzg() and zze() that is true is acted on, tested in that
            // order; if none is true, nothing is passed on.
            if (response.zzf()) {
                String email = response.zzb();
                l_2 info = i1.x_2.p(response.zza());
                p_2.e(email);
                // The zza() lookup must give a non-null result, otherwise the constructor fails
                // here, after p_2.e has already received the email.
                if (info == null) {
                    throw new NullPointerException("null reference");
                }
            } else if (response.zzg()) {
                String newEmail = response.zzc();
                String email = response.zzb();
                p_2.e(newEmail);
                p_2.e(email);
            } else if (response.zze()) {
                p_2.e(response.zzb());
            }
        }
    }

    /**
     * Returns -1 when the runtime check gives -1 or no package can be found. It returns 0 when the
     * permission has no op or the op mode is 0, and -2 for any other mode. The runtime check uses
     * this process's own pid and uid.
     */
    public static int checkOpPermission(Context context, String str) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(str, myPid, myUid);
        if (checkPermission == -1) {
            return -1;
        }
        // A null op means only the runtime check applies, so the result is already 0.
        String op = g_2.d(str);
        if (op == null) {
            return 0;
        }
        // When the context reports no package, the first package registered for the uid is used
        // instead, and an empty or missing list gives -1.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int myUid2 = android.os.Process.myUid();
        String packageName2 = context.getPackageName();
        int mode;
        // myUid2 always equals myUid within one process, so the package comparison decides. If
        // packageName was null above, packageName2 is still null while the resolved name is not,
        // so the else branch runs.
        if (myUid2 == myUid && ObjectsCompat.equals(packageName2, packageName)) {
            // On API level 29 and up, h_2.a is first asked with the binder calling uid. Only when
            // that gives 0 is it asked again with myUid and the name from h_2.b.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager manager = h_2.c(context);
                mode = h_2.a(manager, op, Binder.getCallingUid(), packageName);
                if (mode == 0) {
                    mode = h_2.a(manager, op, myUid, h_2.b(context));
                }
            } else {
                mode = g_2.c(g_2.a(context, AppOpsManager.class), op, packageName);
            }
        } else {
            mode = g_2.c(g_2.a(context, AppOpsManager.class), op, packageName);
        }
        // Any nonzero mode, whatever its value, becomes -2.
        if (mode != 0) {
            return -2;
        }
        return 0;
    }

    /**
     * Searches only the children, not the view itself. Each child's findViewById covers that child
     * and its descendants, and the first hit in child order wins. A non-ViewGroup or a childless
     * group gives null.
     */
    public static View findViewInTree(View view, int i) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View findViewById = viewGroup.getChildAt(i2).findViewById(i);
            if (findViewById != null) {
                return findViewById;
            }
        }
        return null;
    }

    /**
     * True when every element of each list is contained in the other, compared by equals. Order
     * and counts are ignored, so [a, a, b] and [b, a] match. Each contains call is linear, so the
     * cost grows with the product of the two sizes.
     */
    public static final boolean containsSameElements(List list, List other) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        for (Object element : list) {
            if (!other.contains(element)) {
                return false;
            }
        }
        for (Object element : other) {
            if (!list.contains(element)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps, in the map's iteration order, each key whose value is a non-null i_2 with b and c
     * both false and for which function1 returns true. Example: {x to (b false, c false), y to
     * null}, with a predicate that accepts all, gives [x]. Keys must be Strings and the predicate
     * must return a non-null Boolean, or the cast or unboxing throws.
     */
    public static final ArrayList filterEnabledKeys(LinkedHashMap linkedHashMap, Function1 function1) {
        Intrinsics.checkNotNullParameter(linkedHashMap, "<this>");
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Object obj : linkedHashMap.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            i_2 value = (i_2) entry.getValue();
            if (value != null && !value.b && !value.c) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        Set keySet = linkedHashMap2.keySet();
        ArrayList arrayList = new ArrayList();
        for (Object obj : keySet) {
            String str = (String) obj;
            if (((Boolean) function1.invoke(str)).booleanValue()) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Values above Integer.MAX_VALUE clamp to it, and values below Integer.MIN_VALUE clamp to
     * that. Other values round half up through Math.round, so 2.5 gives 3, -2.5 gives -2 and 3e9
     * gives 2147483647. The range check keeps the long-to-int cast exact.
     */
    public static int roundToInt(double d2) {
        if (!Double.isNaN(d2)) {
            return d2 > 2.147483647E9d ? Integer.MAX_VALUE : d2 < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(d2);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    /**
     * Math.round(float) already saturates at the int bounds, so only NaN needs a guard.
     */
    public static int roundFloatToInt(float f) {
        if (!Float.isNaN(f)) {
            return Math.round(f);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    /**
     * Math.round(double) saturates at the long bounds, so NaN is the only rejected input.
     */
    public static long roundToLong(double d2) {
        if (!Double.isNaN(d2)) {
            return Math.round(d2);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    /**
     * Overflow is only possible when both operands share a sign and the sum's sign differs.
     * Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, where j ^ j3 is negative and j ^ j2 is
     * not, so it throws.
     */
    public static long addExact(long j, long j2) {
        long j3 = j + j2;
        if (((j ^ j3) >= 0) || ((j ^ j2) < 0)) {
            return j3;
        }
        throw new ArithmeticException("The calculation caused an overflow: " + j + " + " + j2);
    }

    /**
     * Both int bounds are inclusive, so -2147483648 passes and 2147483648 throws.
     */
    public static int toIntExact(long j) {
        if (-2147483648L <= j && j <= 2147483647L) {
            return (int) j;
        }
        throw new ArithmeticException("Value cannot fit in an int: " + j);
    }

    /**
     * Accepts i only within i2 to i3 inclusive. For example, 12 in 1..12 passes, while 13 throws
     * with field.q() and the three numbers.
     */
    public static void checkFieldRange(no.b_2 field, int i, int i2, int i3) {
        if (i < i2 || i > i3) {
            throw new IllegalFieldValueException(field.q(), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
        }
    }
}
