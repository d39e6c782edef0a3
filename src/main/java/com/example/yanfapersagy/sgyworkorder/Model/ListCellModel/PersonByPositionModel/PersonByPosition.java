/*
 * Position group holding the persons in it, transferable between Android components both by Java
 * serialization and by Parcel. Each class writes its fields to a Parcel in a fixed order in
 * writeToParcel and reads them back in the same order in its protected Parcel constructor, which
 * its CREATOR calls. The persons of a group travel as a list and are rebuilt through
 * Persons.CREATOR. Both classes default selected to true, and the group defaults isVisible to
 * View.GONE, so a new group starts fully selected and hidden.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonByPosition implements Serializable, Parcelable {

    public String position_id;
    public String position_name;
    public boolean selected = true;
    public ArrayList<Persons> persons = new ArrayList<>();
    /**
     * Holds a View visibility constant as a plain int, so it survives both serialization and the
     * parcel without any conversion.
     */
    public int isVisible = View.GONE;

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ArrayList<Persons> getPersons() {
        return persons;
    }

    public void setPersons(ArrayList<Persons> persons) {
        this.persons = persons;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public PersonByPosition() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing the order or the type
     * of one write without the matching read shifts every later read and corrupts the object.
     */
    protected PersonByPosition(Parcel in) {
        this.position_id = in.readString();
        this.position_name = in.readString();
        // A boolean travels as one byte: 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        this.selected = in.readByte() != 0;
        // readList appends into the list it is given, so a fresh empty list is made first; the
        // Persons class loader lets each element be resolved and rebuilt through Persons.CREATOR.
        this.persons = new ArrayList<Persons>();
        in.readList(this.persons, Persons.class.getClassLoader());
        this.isVisible = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.position_id);
        dest.writeString(this.position_name);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        // writeList tags each element with its class, which is why the read side needs the Persons
        // class loader.
        dest.writeList(this.persons);
        dest.writeInt(this.isVisible);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an empty typed array of the requested size.
     */
    public static final Creator<PersonByPosition> CREATOR = new Creator<PersonByPosition>() {
        @Override
        public PersonByPosition createFromParcel(Parcel source) {
            return new PersonByPosition(source);
        }

        @Override
        public PersonByPosition[] newArray(int size) {
            return new PersonByPosition[size];
        }
    };

    /**
     * One person inside a position group, with a work-order count kept as a string and two flags.
     * It is parceled field by field in the same way as the outer class.
     */
    public static class Persons implements Serializable,Parcelable{
        /**
         * A fixed serialVersionUID keeps Java-serialized persons readable after compatible changes
         * to the class. The outer class declares none, so its id is computed from its structure
         * and changes whenever that structure does.
         */
        private static final long serialVersionUID = 6887935861743845823L;
        public String person_id;
        public String position_id;
        public String wo_count;
        public String name;
        public boolean selected = true;
        public boolean isOrderInner;

        public String position_name;
        /** 所在岗位组的 position_id（FatherActivity 填入，指派页用来区分同一人在不同组） */
        public String father_id;

        public String getPerson_id() {
            return person_id;
        }

        public void setPerson_id(String person_id) {
            this.person_id = person_id;
        }

        public String getPosition_id() {
            return position_id;
        }

        public void setPosition_id(String position_id) {
            this.position_id = position_id;
        }

        public String getWo_count() {
            return wo_count;
        }

        public void setWo_count(String wo_count) {
            this.wo_count = wo_count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isOrderInner() {
            return isOrderInner;
        }

        /**
         * The getter and setter drop the is prefix from the field, so bean-style tools see this
         * property as orderInner.
         */
        public void setOrderInner(boolean orderInner) {
            isOrderInner = orderInner;
        }

        public String getPosition_name() {
            return position_name;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public Persons() {
        }

        /**
         * Reads all eight fields in writeToParcel order; both booleans are single bytes, and any
         * non-zero value means true.
         */
        protected Persons(Parcel in) {
            this.person_id = in.readString();
            this.position_id = in.readString();
            this.wo_count = in.readString();
            this.name = in.readString();
            this.selected = in.readByte() != 0;
            this.isOrderInner = in.readByte() != 0;
            this.position_name = in.readString();
            // father_id is last in both the read and the write, and it has no getter or setter, so
            // only direct field access sets it.
            this.father_id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.person_id);
            dest.writeString(this.position_id);
            dest.writeString(this.wo_count);
            dest.writeString(this.name);
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isOrderInner ? (byte) 1 : (byte) 0);
            dest.writeString(this.position_name);
            dest.writeString(this.father_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Persons> CREATOR = new Creator<Persons>() {
            @Override
            public Persons createFromParcel(Parcel source) {
                return new Persons(source);
            }

            @Override
            public Persons[] newArray(int size) {
                return new Persons[size];
            }
        };
    }
}
