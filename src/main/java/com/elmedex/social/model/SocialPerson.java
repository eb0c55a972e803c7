/*
 * Holds a user profile returned by a third-party platform as eight nullable strings, and passes it
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * move the fields in one fixed order, and CREATOR sends incoming parcels to that constructor.
 * equals, hashCode and toString each cover the same eight fields.
 */
package com.elmedex.social.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第三方平台返回的用户信息
 */
public class SocialPerson implements Parcelable {

    public String id;       // 用户Id
    public String name;     // 用户名
    public String company;  // 公司
    public String position; // 职位
    public String avatarURL;// 用户头像URL
    public String profileURL; // 用户个人主页URL
    public String nickname;
    public String email;

    @Override
    public int describeContents() {
        // Returning 0 declares that no flattened field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values by position, not by name, so this order must match the reads in the
        // private constructor exactly. A field added here without the same change there shifts
        // every later value into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.company);
        dest.writeString(this.position);
        dest.writeString(this.avatarURL);
        dest.writeString(this.profileURL);
        dest.writeString(this.nickname);
        dest.writeString(this.email);
    }

    public SocialPerson() {
    }

    /**
     * Reads back in the write order: id, name, company, position, avatarURL, profileURL, nickname,
     * email.
     */
    private SocialPerson(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.company = in.readString();
        this.position = in.readString();
        this.avatarURL = in.readString();
        this.profileURL = in.readString();
        this.nickname = in.readString();
        this.email = in.readString();
    }

    /**
     * Android looks up this static field to rebuild SocialPerson objects from a Parcel, and
     * newArray lets it allocate typed arrays.
     */
    public static final Parcelable.Creator<SocialPerson> CREATOR = new Parcelable.Creator<SocialPerson>() {
        @Override
        public SocialPerson createFromParcel(Parcel source) {
            return new SocialPerson(source);
        }

        @Override
        public SocialPerson[] newArray(int size) {
            return new SocialPerson[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain SocialPerson.
        if (o == null || getClass() != o.getClass()) return false;

        SocialPerson that = (SocialPerson) o;

        // Each field is compared null-safely: two nulls match, but null against a value does not.
        if (avatarURL != null ? !avatarURL.equals(that.avatarURL) : that.avatarURL != null)
            return false;
        if (company != null ? !company.equals(that.company) : that.company != null) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null)
            return false;
        if (position != null ? !position.equals(that.position) : that.position != null)
            return false;
        if (profileURL != null ? !profileURL.equals(that.profileURL) : that.profileURL != null)
            return false;
        return email != null ? email.equals(that.email) : that.email == null;
    }

    @Override
    public int hashCode() {
        // Combines the same eight fields that equals compares, so equal objects hash alike. A null
        // field adds 0, and each step multiplies the running total by 31 before adding the next
        // field's hash.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (company != null ? company.hashCode() : 0);
        result = 31 * result + (position != null ? position.hashCode() : 0);
        result = 31 * result + (avatarURL != null ? avatarURL.hashCode() : 0);
        result = 31 * result + (profileURL != null ? profileURL.hashCode() : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SocialPerson{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", company='" + company + '\'' +
                ", position='" + position + '\'' +
                ", avatarURL='" + avatarURL + '\'' +
                ", profileURL='" + profileURL + '\'' +
                ", nickname='" + nickname + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
