package com.velberen.credittracker.api.model.enrollment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Parcel wrapper of {@link EnrollmentVerificationQuestion}, as Parceler writes them: its fields in declaration order. */
@SuppressWarnings("unchecked")
public class EnrollmentVerificationQuestion$$Parcelable implements Parcelable, ParcelWrapper<EnrollmentVerificationQuestion> {

    /**
     * Each createFromParcel starts a fresh IdentityCollection, so shared references are kept only
     * within one parcel.
     */
    public static final Creator<EnrollmentVerificationQuestion$$Parcelable> CREATOR = new Creator<EnrollmentVerificationQuestion$$Parcelable>() {
        @Override
        public EnrollmentVerificationQuestion$$Parcelable createFromParcel(Parcel parcel) {
            return new EnrollmentVerificationQuestion$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public EnrollmentVerificationQuestion$$Parcelable[] newArray(int size) {
            return new EnrollmentVerificationQuestion$$Parcelable[size];
        }
    };

    private final EnrollmentVerificationQuestion value;

    public EnrollmentVerificationQuestion$$Parcelable(EnrollmentVerificationQuestion value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(value, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EnrollmentVerificationQuestion getParcel() {
        return value;
    }

    /**
     * The first int is the identity. An object already written in this parcel is written as that
     * key alone, so a shared object comes back as one instance. The fields follow in the order
     * that read takes them.
     */
    public static void write(EnrollmentVerificationQuestion value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(value));
        {
            // Boxed fields carry a flag int first: -1 for null, or 1 followed by the value.
            Long v = (Long) InjectionUtil.getField(Object.class, EnrollmentVerificationQuestion.class, value, "questionId");
            if (v == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(v);
            }
        }
        {
            Integer v = (Integer) InjectionUtil.getField(Object.class, EnrollmentVerificationQuestion.class, value, "sequenceNumber");
            if (v == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(v);
            }
        }
        parcel.writeString((String) InjectionUtil.getField(Object.class, EnrollmentVerificationQuestion.class, value, "questionText"));
        {
            // A list is written as its size (or -1 for null). Each choice follows through
            // AnswerChoice$$Parcelable with the same identity map.
            List<AnswerChoice> list = (List<AnswerChoice>) InjectionUtil.getField(Object.class, EnrollmentVerificationQuestion.class, value, "answerChoices");
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list.size());
                for (AnswerChoice item : list) {
                    AnswerChoice$$Parcelable.write((AnswerChoice) item, parcel, flags, identityMap);
                }
            }
        }
    }

    /**
     * Reads in exactly the order that write used. A field added or moved in one method must change
     * the same way in the other, or every later value is read into the wrong field.
     */
    public static EnrollmentVerificationQuestion read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object that is still being built. Meeting it again
            // means a cycle, which this format cannot rebuild.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whilst building Parcelable.");
            }
            return identityMap.get(identity);
        }
        // The reservation is made before any field is read, so a reference back to this object is
        // caught as a loop.
        int reservation = identityMap.reserve();
        EnrollmentVerificationQuestion value = new EnrollmentVerificationQuestion();
        identityMap.put(reservation, value);
        {
            Long field;
            // Any negative flag reads as null; write only uses -1 and 1.
            field = parcel.readInt() < 0 ? null : (Long) (parcel.readLong());
            InjectionUtil.setField(EnrollmentVerificationQuestion.class, value, "questionId", field);
        }
        {
            Integer field;
            field = parcel.readInt() < 0 ? null : (Integer) (parcel.readInt());
            InjectionUtil.setField(EnrollmentVerificationQuestion.class, value, "sequenceNumber", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(EnrollmentVerificationQuestion.class, value, "questionText", field);
        }
        {
            List<AnswerChoice> field;
            {
                int size12 = parcel.readInt();
                if (size12 < 0) {
                    field = null;
                } else {
                    ArrayList<AnswerChoice> list12 = new ArrayList<>(size12);
                    for (int i12 = 0; i12 < size12; i12++) {
                        AnswerChoice item12;
                        item12 = AnswerChoice$$Parcelable.read(parcel, identityMap);
                        list12.add(item12);
                    }
                    field = list12;
                }
            }
            InjectionUtil.setField(EnrollmentVerificationQuestion.class, value, "answerChoices", field);
        }
        // Registers the finished object under the identity from the stream. Later references to it
        // in the same parcel then return this instance.
        identityMap.put(identity, value);
        return value;
    }
}
