/*
 * Holds an address response: ResultBean's result fields plus one entity with a receiver, mobile,
 * street address, numeric region ids, a status, and nested province, city and town area names.
 * EntityBean and AreaBean are Parcelable so an address can be passed between Android components,
 * and each writeToParcel writes its fields in the same order its Parcel constructor reads them. No
 * setters are declared, and the only constructors declared take a Parcel.
 */
package com.talrivel.caidiantong.added.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBean extends ResultBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean implements Parcelable {

        private int id;
        private String receiver;
        private String mobile;
        private String address;
        private int provinceId;
        private int cityId;
        private int townId;
        private int status;
        private AreaBean province;
        private AreaBean city;
        private AreaBean town;

        /**
         * Reads fields in the order writeToParcel writes them; changing one side without the other
         * shifts every later value into the wrong field.
         */
        protected EntityBean(Parcel in) {
            id = in.readInt();
            receiver = in.readString();
            mobile = in.readString();
            address = in.readString();
            provinceId = in.readInt();
            cityId = in.readInt();
            townId = in.readInt();
            status = in.readInt();
            // AreaBean's class loader is used to resolve the class name stored with each area; an
            // area written as null comes back as null.
            province = in.readParcelable(AreaBean.class.getClassLoader());
            city = in.readParcelable(AreaBean.class.getClassLoader());
            town = in.readParcelable(AreaBean.class.getClassLoader());
        }

        /**
         * Android rebuilds EntityBean objects from a Parcel through this field, which must be
         * public static final and named CREATOR.
         */
        public static final Creator<EntityBean> CREATOR = new Creator<EntityBean>() {
            @Override
            public EntityBean createFromParcel(Parcel in) {
                return new EntityBean(in);
            }

            @Override
            public EntityBean[] newArray(int size) {
                // Only allocates the array; every slot stays null until it is filled.
                return new EntityBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(receiver);
            dest.writeString(mobile);
            dest.writeString(address);
            dest.writeInt(provinceId);
            dest.writeInt(cityId);
            dest.writeInt(townId);
            dest.writeInt(status);
            // writeParcelable stores each area's class name before its data, and readParcelable
            // resolves that name with the class loader.
            dest.writeParcelable(province, flags);
            dest.writeParcelable(city, flags);
            dest.writeParcelable(town, flags);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        public int getId() {
            return id;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public int getCityId() {
            return cityId;
        }

        public int getTownId() {
            return townId;
        }

        public int getStatus() {
            return status;
        }

        public AreaBean getProvince() {
            return province;
        }

        public AreaBean getCity() {
            return city;
        }

        public AreaBean getTown() {
            return town;
        }
    }

    /**
     * Carries only the area's name; the matching numeric ids are held on EntityBean.
     */
    public static class AreaBean implements Parcelable {

        private String areaName;

        /**
         * Must read exactly what writeToParcel writes, which is one string.
         */
        protected AreaBean(Parcel in) {
            areaName = in.readString();
        }

        public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
            @Override
            public AreaBean createFromParcel(Parcel in) {
                return new AreaBean(in);
            }

            @Override
            public AreaBean[] newArray(int size) {
                return new AreaBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(areaName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
