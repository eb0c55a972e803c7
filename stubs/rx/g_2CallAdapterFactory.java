/*
 * Not a library class: a Retrofit CallAdapter.Factory that lets service interfaces declare
 * `rx.g_2<T>` (the app's name for rx.Observable). It asks the Retrofit instance for the
 * adapter of `rx.Observable<T>` (RxJavaCallAdapterFactory registered on the same builder)
 * and wraps what that adapter gives with g_2.from. Register it next to the RxJava factory:
 * `.addCallAdapterFactory(g_2CallAdapterFactory.create())`.
 */
package rx;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class g_2CallAdapterFactory extends CallAdapter.Factory {

    private g_2CallAdapterFactory() {
    }

    public static g_2CallAdapterFactory create() {
        return new g_2CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != g_2.class) {
            return null;
        }
        // A raw g_2 asks for a raw Observable, which RxJavaCallAdapterFactory rejects with an
        // exception.
        Type observableType = Observable.class;
        if (returnType instanceof ParameterizedType) {
            Type element = getParameterUpperBound(0, (ParameterizedType) returnType);
            observableType = new ObservableOf(element);
        }
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Observable<?>> observableAdapter =
                (CallAdapter<Object, Observable<?>>) retrofit.callAdapter(observableType, annotations);
        return new CallAdapter<Object, g_2<?>>() {
            @Override
            public Type responseType() {
                return observableAdapter.responseType();
            }

            @Override
            public g_2<?> adapt(Call<Object> call) {
                return g_2.from(observableAdapter.adapt(call));
            }
        };
    }

    /** The type rx.Observable<element>. */
    private static final class ObservableOf implements ParameterizedType {
        private final Type element;

        ObservableOf(Type element) {
            this.element = element;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] {element};
        }

        @Override
        public Type getRawType() {
            return Observable.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
