/*
 * Extends Advertisement so that url and brand are read and written through a per-instance $proxy
 * tied to the static $TYPE. URL and BRAND each pair an accessor for the field with an accessor for
 * a matching state field. $TYPE lists both of them, along with a factory for new instances and a
 * function that returns an entity's $proxy. resId stays outside this scheme.
 */
package com.elmedex.model;

import d.a.e.a_2;
import d.a.e.b_2;
import d.a.e.p;
import d.a.e.t;
import d.a.e.u;
import d.a.f.aa;
import d.a.f.i_2;
import d.a.f.y;
import d.a.l.a.d_2;
import d.a.x;

public class AdvertisementEntity extends Advertisement implements x {

    /**
     * URL and BRAND must stay above $TYPE, because static fields initialise in source order;
     * moving them below it would hand $TYPE null descriptors. The two differ only in the final
     * h(...) flag.
     */
    public static final p<AdvertisementEntity, String> URL = new b_2<AdvertisementEntity, String>("url", String.class).b(new y<AdvertisementEntity, String>() {
        @Override
        public String get(AdvertisementEntity instance) {
            return instance.url;
        }

        @Override
        public void set(AdvertisementEntity instance, String value) {
            instance.url = value;
        }
    }).d("url").c(new y<AdvertisementEntity, aa>() {
        @Override
        public aa get(AdvertisementEntity instance) {
            return instance.$url_state;
        }

        @Override
        public void set(AdvertisementEntity instance, aa value) {
            instance.$url_state = value;
        }
    }).b(false).d(false).f(false).g(true).h(true).K();

    public static final p<AdvertisementEntity, String> BRAND = new b_2<AdvertisementEntity, String>("brand", String.class).b(new y<AdvertisementEntity, String>() {
        @Override
        public String get(AdvertisementEntity instance) {
            return instance.brand;
        }

        @Override
        public void set(AdvertisementEntity instance, String value) {
            instance.brand = value;
        }
    }).d("brand").c(new y<AdvertisementEntity, aa>() {
        @Override
        public aa get(AdvertisementEntity instance) {
            return instance.$brand_state;
        }

        @Override
        public void set(AdvertisementEntity instance, aa value) {
            instance.$brand_state = value;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();

    public static final t<AdvertisementEntity> $TYPE =
            new u<AdvertisementEntity>(AdvertisementEntity.class, "Advertisement").a(Advertisement.class).a(true).b(false).c(false).d(false).e(false).a(new d_2<AdvertisementEntity>() {
                @Override
                public AdvertisementEntity get() {
                    return new AdvertisementEntity();
                }
            }).a(new d.a.l.a.b_2<AdvertisementEntity, i_2<AdvertisementEntity>>() {
                @Override
                public i_2<AdvertisementEntity> apply(AdvertisementEntity entity) {
                    return entity.$proxy;
                }
            }).a((a_2) URL).a((a_2) BRAND).t();

    /**
     * Built with $TYPE for each instance, and $TYPE is already set because static initialisation
     * finishes before any constructor runs. It is transient, so Java serialization of this
     * Serializable class skips it.
     */
    private final transient i_2<AdvertisementEntity> $proxy = new i_2<AdvertisementEntity>(this, $TYPE);

    private aa $url_state;

    private aa $brand_state;

    /**
     * resId is read and written straight from the field and has no descriptor in $TYPE, unlike url
     * and brand.
     */
    public int getResId() {
        return resId;
    }

    public AdvertisementEntity setResId(int resId) {
        this.resId = resId;
        return this;
    }

    /**
     * Goes through $proxy with the URL descriptor instead of reading the inherited field. setUrl
     * and the brand accessors follow the same pattern, and the setters return this so calls can be
     * chained.
     */
    public String getUrl() {
        return $proxy.a(URL);
    }

    public AdvertisementEntity setUrl(String url) {
        $proxy.a(URL, url);
        return this;
    }

    public String getBrand() {
        return $proxy.a(BRAND);
    }

    public AdvertisementEntity setBrand(String brand) {
        $proxy.a(BRAND, brand);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality, hashing and toString all defer to $proxy. An argument that is not an
        // AdvertisementEntity, including null, yields false before $proxy is consulted.
        return obj instanceof AdvertisementEntity && ((AdvertisementEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
