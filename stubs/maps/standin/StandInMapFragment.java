/*
 * Stand-in for Google's map rendering (play-services-maps' MapFragment), which needs Google Play
 * services and draws nothing here. It is a real MapFragment (so the screens' casts hold), but
 * getMapAsync hands the callback a real com.google.android.gms.maps.GoogleMap built over a plain
 * in-memory delegate: what the app adds (markers, circles, polylines) is kept in the lists below
 * until clear(); camera moves finish at once (their callbacks' onFinish runs). The camera and
 * bitmap-descriptor factories are given plain delegates too, as MapsInitializer would with Play
 * services. Nothing is drawn.
 */
package maps.standin;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class StandInMapFragment extends MapFragment {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<CircleOptions> circles = new ArrayList<>();
    public final List<PolylineOptions> polylines = new ArrayList<>();
    private GoogleMap map;

    @Override
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            CameraUpdateFactory.zza(plain(ICameraUpdateFactoryDelegate.class));
            BitmapDescriptorFactory.zza(plain(com.google.android.gms.internal.maps.zze.class));
            map = new GoogleMap(plain(IGoogleMapDelegate.class));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** A delegate of the given interface: records what the map is given, answers the rest plainly. */
    private <T> T plain(Class<T> type) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                String name = method.getName();
                if (name.equals("equals")) return proxy == args[0];
                if (name.equals("hashCode")) return System.identityHashCode(proxy);
                if (name.equals("toString")) return type.getSimpleName();
                if (type == IGoogleMapDelegate.class) {
                    if (name.equals("addMarker")) markers.add((MarkerOptions) args[0]);
                    if (name.equals("addCircle")) circles.add((CircleOptions) args[0]);
                    if (name.equals("addPolyline")) polylines.add((PolylineOptions) args[0]);
                    if (name.equals("clear")) {
                        markers.clear();
                        circles.clear();
                        polylines.clear();
                    }
                    // Unlike the real map, a camera move's callback has onFinish run inside the
                    // call, before animateCamera or moveCamera returns.
                    if (name.startsWith("animateCamera") || name.startsWith("moveCamera")) {
                        for (Object arg : args) {
                            if (arg != null && !(arg instanceof Number)) {
                                try {
                                    Method onFinish = arg.getClass().getMethod("onFinish");
                                    onFinish.setAccessible(true);
                                    onFinish.invoke(arg);
                                } catch (NoSuchMethodException ignored) {
                                }
                            }
                        }
                    }
                }
                return answer(method.getReturnType());
            }
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    private Object answer(Class<?> returnType) {
        if (returnType == void.class) return null;
        if (returnType == boolean.class) return false;
        if (returnType == int.class) return 0;
        if (returnType == long.class) return 0L;
        if (returnType == float.class) return 0f;
        if (returnType == double.class) return 0d;
        if (returnType == String.class) return "";
        if (returnType.isInterface()) return plain(returnType);
        // Class-typed answers come back null, so getCameraPosition gives null, which the real map
        // never does.
        return null;
    }
}
