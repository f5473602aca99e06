/*
 * Parcelable holder of a car ID, an event ID, a push group and a notification object.
 * writeToParcel and the Parcel constructor move these through an Android Parcel, and CREATOR
 * rebuilds instances from one.
 */
package telvetor.auto.core_communication_api.messaging.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationData implements Parcelable {

  public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
    @Override
    public NotificationData createFromParcel(Parcel in) {
      return new NotificationData(in);
    }

    @Override
    public NotificationData[] newArray(int size) {
      return new NotificationData[size];
    }
  };

  Long car_id;

  Long event_id;

  PushGroup push_group;

  Notification notification;

  public NotificationData(Parcel in) {
    // Reads must follow exactly the order writeToParcel writes them: car ID, event ID, push group,
    // notification. readValue and writeValue keep a type tag, so null IDs round-trip as null.
    car_id = (Long) in.readValue(Long.class.getClassLoader());
    event_id = (Long) in.readValue(Long.class.getClassLoader());
    push_group = in.readParcelable(PushGroup.class.getClassLoader());
    notification = in.readParcelable(Notification.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero declares that the contents hold no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(car_id);
    dest.writeValue(event_id);
    dest.writeParcelable(push_group, flags);
    dest.writeParcelable(notification, flags);
  }

  public Long getCarId() {
    return car_id;
  }

  public Long getEventId() {
    return event_id;
  }

  public PushGroup getPushGroup() {
    return push_group;
  }

  public Notification getNotification() {
    return notification;
  }
}
