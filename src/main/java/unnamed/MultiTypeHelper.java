/*
 * Implements many unrelated callback interfaces on one object. The int kind picks a branch inside
 * the methods that switch on it: alpha ranges (19), fade alpha (16), media sources (12), binding
 * references (4), Finalizer loading (22) and container construction (26 to 28). Kinds 6, 8 and 25,
 * set by the convenience constructors, take the default branch of every switch. The remaining
 * methods ignore kind, and many of them are no-ops or fixed returns.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.RectF;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.FocusStrategy$CollectionAdapter;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.value.Keyframe;
import com.google.common.base.FinalizableReferenceQueue;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.internal.ObjectConstructor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

/**
 * Implements several small callbacks; {@link #kind} selects the variant.
 */
public class MultiTypeHelper implements
    ClassSource, FocusStrategy$CollectionAdapter, ValueSource, ActivityListener,
    SignatureReader, MediaSourceBinder, ByteRangeCopier, AlphaRangeEvaluator, ScaleFitEvaluator, PlatformAlphaRangeEvaluator, ShapeCreator,
    WeakListenerFactory, EventSink, ObjectConstructor {
    @Override public final void onActivityReady(Activity activity) {}
    @Override public final void onStop() {}
    /**
     * Computes one shared value s between wa and wb over the window a to b, then takes its ratio
     * to each width and scales xa and xb by their own ratio. For example, wa 100, wb 200 and s 150
     * give sa 1.5 and sb 0.75. A zero width gives an infinite or NaN ratio, because float division
     * does not throw.
     */
    @Override public final ShapeAppearance createShape(float f, float a, float b, float wa, float xa, float wb, float xb) {
        float s = ViewGeometry.interpolateClamped(wa, wb, a, b, f, true);
        float sa = s / wa, sb = s / wb;
        return new ShapeAppearance(sa, sb, s, xa * sa, s, xb * sb);
    }

    /** Selects which behaviour the shared methods use. */
    public int kind;

    public MultiTypeHelper(int kind) { this.kind = kind; }
    /**
     * The delegating call has already set kind, so the second assignment changes nothing. The
     * Object and HashUtils arguments are ignored; only their static type selects 8 or 25.
     */
    public MultiTypeHelper() { this(6); this.kind = 6; }
    public MultiTypeHelper(Object untyped) { this(8); this.kind = 8; }
    public MultiTypeHelper(HashUtils untyped) { this(25); this.kind = 25; }

    /**
     * Same arithmetic as createShape, except that s comes from PlatformViewGeometry.
     */
    @Override public final ShapeAppearance computeScaleWithPivot(float f, float a, float b, float wa, float xa, float wb, float xb) {
        float s = PlatformViewGeometry.interpolateClamped(wa, wb, a, b, f, true);
        float sa = s / wa, sb = s / wb;
        return new ShapeAppearance(sa, sb, s, xa * sa, s, xb * sb);
    }
    @Override public final float getDefaultScale() { return 1; }
    @Override public final float getMinProgress() { return 0; }
    @Override public final String getDefaultName() { return null; }
    /**
     * These two throw IllegalStateException for every kind.
     */
    @Override public final boolean shouldClip(float f) { throw new IllegalStateException("not implemented"); }
    @Override public final Keyframe createKeyframe() { throw new IllegalStateException("not implemented"); }
    @Override public final boolean isPastThreshold(float progress) { return false; }
    @Override public final boolean isEmpty() { return true; }
    @Override public final void onEvent(long eventDate, String eventName) {}
    @Override public final byte[] copyRange(int start, int end, byte[] original) {
        byte[] copy = new byte[end];
        System.arraycopy(original, start, copy, 0, end);
        return copy;
    }
    @Override public final void reset() {}
    /**
     * Kind 19 keeps the first alpha at 255 and fades only the second from 0 up to 255 across a to
     * b, with the flag set to true. Other kinds cross-fade, the first going 255 to 0 while the
     * second goes 0 to 255, with the flag false. Before a the default gives 255 and 0, and past b
     * it gives 0 and 255.
     */
    @Override public final AlphaRange computeAlphaRange(float f, float a, float b) {
        switch (this.kind) {
            case 19: {
                int alpha = ViewGeometry.interpolateInt(0, a, b, 255, f);
                return new AlphaRange(255, alpha, true);
            }
            default: {
                int alphaA = ViewGeometry.interpolateInt(255, a, b, 0, f);
                int alphaB = ViewGeometry.interpolateInt(0, a, b, 255, f);
                return new AlphaRange(alphaA, alphaB, false);
            }
        }
    }
    @Override public final boolean isOverflowing(ShapeAppearance clipBounds) {
        return clipBounds.startHeight > clipBounds.endHeight;
    }
    /**
     * Raises the bottom edge by the height difference times t; e.g. heights 100 and 40 with t 0.5
     * lift it by 30. Because of abs, the result does not depend on which height is larger.
     */
    @Override public final void adjustBottom(RectF rectF, float t, ShapeAppearance clipBounds) {
        float diff = Math.abs(clipBounds.endHeight - clipBounds.startHeight);
        rectF.bottom -= diff * t;
    }
    @Override public final byte[] getEmptyBytes() {
        return null;
    }
    /**
     * Mirrors computeAlphaRange, but the one-sided fade belongs to kind 16 and goes through
     * PlatformViewGeometry.
     */
    @Override public final AlphaRange computeFadeAlpha(float f, float a, float b) {
        switch (this.kind) {
            case 16: {
                int alpha = PlatformViewGeometry.interpolateInt(0, a, b, 255, f);
                return new AlphaRange(255, alpha, true);
            }
            default: {
                int alphaA = PlatformViewGeometry.interpolateInt(255, a, b, 0, f);
                int alphaB = PlatformViewGeometry.interpolateInt(0, a, b, 255, f);
                return new AlphaRange(alphaA, alphaB, false);
            }
        }
    }
    /**
     * Kind 12 expects a ByteBuffer and wraps it in ByteBufferDataSource. Every other kind expects
     * a ParcelFileDescriptor. Passing the other type throws ClassCastException.
     */
    @Override public final void setExtractorSource(MediaExtractor mediaExtractor, Object fd) throws IOException {
        switch (this.kind) {
            case 12: {
                ByteBuffer data = (ByteBuffer) fd;
                mediaExtractor.setDataSource(new ByteBufferDataSource(data));
                return;
            }
            default: {
                ParcelFileDescriptor pfd = (ParcelFileDescriptor) fd;
                mediaExtractor.setDataSource(pfd.getFileDescriptor());
                return;
            }
        }
    }
    /**
     * Same kind-based source choice as setExtractorSource, applied to a MediaMetadataRetriever.
     */
    @Override public final void setRetrieverSource(MediaMetadataRetriever mmr, Object fd) {
        switch (this.kind) {
            case 12: {
                ByteBuffer data = (ByteBuffer) fd;
                mmr.setDataSource(new ByteBufferDataSource(data));
                return;
            }
            default: {
                ParcelFileDescriptor pfd = (ParcelFileDescriptor) fd;
                mmr.setDataSource(pfd.getFileDescriptor());
                return;
            }
        }
    }
    /**
     * Kind 4 returns field a of androidx.databinding.g, and other kinds return
     * BindingListenerHolder's listener. Both receive the binding, field id and queue as passed.
     */
    @Override public final DataBindingListener createBindingRef(ViewDataBinding binding, int localFieldId, ReferenceQueue referenceQueue) {
        switch (this.kind) {
            case 4: {
                androidx.databinding.g listener = new androidx.databinding.g(binding, localFieldId, referenceQueue);
                return listener.a;
            }
            default: {
                BindingListenerHolder listener = new BindingListenerHolder(binding, localFieldId, referenceQueue);
                return listener.listener;
            }
        }
    }
    /**
     * Kind 22 loads Finalizer through a new URLClassLoader rooted at getFinalizerUrl's base, with
     * a null parent so that only the bootstrap loader is delegated to. Any Exception, including
     * those rethrown from getFinalizerUrl, is logged and gives null. Other kinds return null when
     * system-loader access is denied, when the loader is null, or when the class is missing.
     */
    @Override public final Class loadFinalizerClass() {
        switch (this.kind) {
            case 22: {
                try {
                    URL finalizerUrl = getFinalizerUrl();
                    return new URLClassLoader(new URL[]{finalizerUrl}, null)
                        .loadClass("com.google.common.base.internal.Finalizer");
                } catch (Exception e2) {
                    FinalizableReferenceQueue.logger.log(Level.WARNING, "Could not load Finalizer in its own class loader. Loading Finalizer in the current class loader instead. As a result, you will not be able to garbage collect this class loader. To support reclaiming this class loader, either resolve the underlying issue, or move Guava to your system class path.", e2);
                    return null;
                }
            }
            default: {
                ClassLoader systemLoader;
                try {
                    systemLoader = ClassLoader.getSystemClassLoader();
                } catch (SecurityException e) {
                    FinalizableReferenceQueue.logger.info("Not allowed to access system class loader.");
                    return null;
                }
                if (systemLoader == null) {
                    return null;
                }
                try {
                    return systemLoader
                        .loadClass("com.google.common.base.internal.Finalizer");
                } catch (ClassNotFoundException e2) {
                    return null;
                }
            }
        }
    }
    /**
     * Finds Finalizer.class through this class's loader and cuts the resource path off the end of
     * its URL. For example, jar:file:/lib/g.jar!/com/google/common/base/internal/Finalizer.class
     * becomes jar:file:/lib/g.jar!/. A missing resource or a mismatched suffix throws, and every
     * Throwable leaves through sneakyThrow unwrapped.
     */
    public final URL getFinalizerUrl() {
        try {
            String finalizerPathElement = "com.google.common.base.internal.Finalizer".replace('.', '/') + ".class";
            URL url = getClass().getClassLoader().getResource(finalizerPathElement);
            if (url == null) { throw new FileNotFoundException(finalizerPathElement); }
            String urlString = url.toString();
            if (!urlString.endsWith(finalizerPathElement)) {
                throw new IOException(
                    urlString.length() != 0
                        ? "Unsupported path style: ".concat(urlString)
                        : new String(
                            "Unsupported path style: "));
            }
            String baseUrlString = urlString.substring(0, urlString.length() - finalizerPathElement.length());
            return new URL(url, baseUrlString);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null as soon as any signature converts to null, so a partial list never escapes. The
     * list is presized to the signature count.
     */
    @Override public final ArrayList getSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        ArrayList signatureList = new ArrayList(packageInfo.signatures.length);
        Signature[] signatures = packageInfo.signatures;
        for (Signature signature : signatures) {
            byte[] toByteArray = PackageSignatures.toBytes(signature);
            if (toByteArray == null) { return null; }
            signatureList.add(toByteArray);
        }
        return signatureList;
    }
    @Override public final boolean isCompatible(ShapeAppearance clipBounds) { return clipBounds.startHeight > clipBounds.endHeight; }
    /**
     * resolve() runs before packageName is read. A null name throws, and a different name or
     * unreadable signatures give false. Otherwise the current signatures are rebuilt into a
     * SignedPackage and compared with equals.
     */
    @Override public final boolean verifySignature(String packageName, PackageManager packageManager, SignedPackage originalDigest) throws PackageManager.NameNotFoundException, IOException {
        originalDigest.resolve();
        String digestPackage = originalDigest.packageName;
        if (digestPackage == null) {
            throw new IllegalStateException();
        } else if (!packageName.equals(digestPackage)) {
            return false;
        } else {
            ArrayList signatures = getSignatures(packageManager, packageName);
            if (signatures == null) {
                return false;
            }
            SignedPackage actual = SignedPackage.of(packageName, signatures);
            return originalDigest.equals(actual);
        }
    }

    /**
     * Same lift as adjustBottom.
     */
    @Override public final void buildPath(RectF rectF, float f, ShapeAppearance clipBounds) {
        float diff = Math.abs(clipBounds.endHeight - clipBounds.startHeight);
        rectF.bottom -= diff * f;
    }
    /**
     * Both adapter methods treat obj as a SparseArrayCompat, and get indexes by position through
     * valueAt, not by key.
     */
    @Override public final int size(Object obj) {
        return ((SparseArrayCompat<?>) obj).size();
    }
    @Override public final Object get(Object obj, int i2) {
        return (AccessibilityNodeInfoCompat) ((SparseArrayCompat<AccessibilityNodeInfoCompat>) obj).valueAt(i2);
    }

    /** TreeMap, ArrayDeque, ConcurrentSkipListMap, TreeSet */
    @Override public final Object construct() {
        // Each call returns a new empty container, and kinds outside 26 to 28 fall back to
        // TreeMap.
        switch (this.kind) {
            case 26:
                return new TreeSet();
            case 27:
                return new ArrayDeque();
            case 28:
                return new ConcurrentSkipListMap();
            default:
                return new TreeMap<>();
        }
    }

    /**
     * A null service or unit fails before anything is registered. The capacity hint adds 24, the
     * length of the DelayedShutdownHook-for- prefix, to the length of String.valueOf(service).
     */
    public static void addDelayedShutdownHook(ExecutorService service, long terminationTimeout, TimeUnit timeUnit) {
        Preconditions.checkNotNull(service);
        Preconditions.checkNotNull(timeUnit);
        String name = String.valueOf(service);
        String hook_name = StringBuilderUtils.buildString3(name.length() + 24, "DelayedShutdownHook-for-", name);
        Thread hook = MoreExecutors.a(new DelayedShutdownTask(service, terminationTimeout, timeUnit), hook_name);
        Runtime.getRuntime().addShutdownHook(hook);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing, so the throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
