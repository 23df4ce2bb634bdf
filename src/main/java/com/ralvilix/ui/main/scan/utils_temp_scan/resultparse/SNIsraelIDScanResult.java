/*
 * Collects the outcome of one ID card scan: a card type, text fields that each carry their own
 * authentication flags, card-level validity flags, a face quality status and up to three bitmaps.
 * Callers fill it either by name, through setField and setValidityByName, or through the direct
 * setters. It is passed around as a Parcel, and the Parcel constructor and writeToParcel must list
 * the fields in the same order. toString renders the non-image fields as labelled text through
 * appendField, and equals and hashCode cover the same non-image fields.
 */
package com.ralvilix.ui.main.scan.utils_temp_scan.resultparse;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.intent.ViewUtils;
import app.scan.result.SNIsraelIDScanResultCreator;

import com.ralvilix.ui.main.scan.utils_temp_scan.models.SNFaceQualityStatus;

public final class SNIsraelIDScanResult implements Parcelable {
  public static final Creator<SNIsraelIDScanResult> CREATOR =
      new SNIsraelIDScanResultCreator();
  private static final String LOG_TAG = SNIsraelIDScanResult.class.getName();
  /**
   * Card type; the type-only constructor sets only this field, so every other field starts null.
   */
  public SNIsraelID2Type type;
  /**
   * Text fields pair the recognised string with per-field authentication flags; setField stores
   * copies here, while the plain setters store the given object itself.
   */
  public SNIsraelIDScanResultField firstName;
  public SNIsraelIDScanResultField lastName;
  public SNIsraelIDScanResultField idNumber;
  public SNIsraelIDScanResultField gender;
  public SNIsraelIDScanResultField dateOfBirth;
  public SNIsraelIDScanResultField placeOfBirth;
  public SNIsraelIDScanResultField dateOfIssue;
  /**
   * Validity flags are stored exactly as passed to setValidityByName, without copying.
   */
  public SNIsraelId2Auth dateOfIssueValid;
  public SNIsraelIDScanResultField dateOfExpiry;
  public SNIsraelId2Auth dateOfExpiryValid;
  public SNIsraelId2Auth minorCardGivenForFiveYearsValid;
  public SNIsraelId2Auth colorfulImageValid;
  public SNIsraelId2Auth templateMatchingValid;
  public SNIsraelId2Auth idNumberSizeValid;
  public SNIsraelId2Auth idNumberCheckSumValid;
  public SNIsraelId2Auth faceSizeValid;
  public SNIsraelId2Auth facePositionValid;
  public SNIsraelId2Auth faceRotationValid;
  public SNIsraelId2Auth symbolsOnFaceImageValid;
  public SNFaceQualityStatus faceQualityStatus;
  /**
   * The bitmaps travel through the parcel but are left out of toString, equals and hashCode.
   */
  public Bitmap cardImage;
  public Bitmap faceImage;
  public Bitmap backImage;

  /**
   * Reads the fields in exactly the order writeToParcel writes them, with placeOfBirth last after
   * the bitmaps. Adding or moving a field means making the same change in both methods; otherwise
   * every later read picks up another field's data.
   */
  public SNIsraelIDScanResult(Parcel source) {
    type = source.readParcelable(SNIsraelID2Type.class.getClassLoader());
    firstName = source.readParcelable(SNIsraelIDScanResultField.class.getClassLoader());
    lastName = source.readParcelable(SNIsraelIDScanResultField.class.getClassLoader());
    idNumber = source.readParcelable(SNIsraelIDScanResultField.class.getClassLoader());
    gender = source.readParcelable(SNIsraelIDScanResultField.class.getClassLoader());
    dateOfBirth = source.readParcelable(SNIsraelIDScanResultField.class.getClassLoader());
    dateOfIssue = source.readParcelable(SNIsraelIDScanResultField.class.getClassLoader());
    dateOfExpiry = source.readParcelable(SNIsraelIDScanResultField.class.getClassLoader());
    dateOfIssueValid = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    dateOfExpiryValid = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    minorCardGivenForFiveYearsValid = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    colorfulImageValid = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    templateMatchingValid = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    idNumberSizeValid = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    idNumberCheckSumValid = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    faceSizeValid = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    facePositionValid = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    faceRotationValid = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    symbolsOnFaceImageValid = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    faceQualityStatus = source.readParcelable(SNFaceQualityStatus.class.getClassLoader());
    cardImage = source.readParcelable(Bitmap.class.getClassLoader());
    faceImage = source.readParcelable(Bitmap.class.getClassLoader());
    backImage = source.readParcelable(Bitmap.class.getClassLoader());
    placeOfBirth = source.readParcelable(SNIsraelIDScanResultField.class.getClassLoader());
  }

  /**
   * Leaves every other field null. equals and hashCode dereference most of those fields, so the
   * fields need to be filled before the result is compared or hashed.
   */
  public SNIsraelIDScanResult(SNIsraelID2Type type) {
    this.type = type;
  }

  /**
   * Returns an empty string for a null field, so toString silently drops unset entries. Otherwise
   * the text ViewUtils.buildTwoStrings builds from the title is followed by the field's toString
   * and two newlines, which leaves a blank line before the next entry.
   */
  public final String appendField(String title, Object field) {
    String result = "";
    if (field != null) {
      result =
          ViewUtils.buildTwoStrings(title, "")
              .append(field.toString())
              .append("\n")
              .append("\n")
              .toString();
    }
    return result;
  }

  public void setCardImage(Bitmap cardImage) {
    this.cardImage = cardImage;
  }

  public void setFaceQualityStatus(SNFaceQualityStatus faceQualityStatus) {
    this.faceQualityStatus = faceQualityStatus;
  }

  public void setDateOfBirth(SNIsraelIDScanResultField dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
  }

  /**
   * Each name has its own if rather than else-if, but the names are distinct, so at most one field
   * changes. An unknown name changes nothing, and a null name throws NullPointerException from
   * equals. The stored value is a fresh copy, so later edits to scanResultField do not reach this
   * result; a null scanResultField stores a copy with null text and all flags NOT_CHECKED.
   */
  public void setField(String fieldName, SNIsraelIDScanResultField scanResultField) {
    if (fieldName.equals("ISRAEL_ID2_FIELD_NAME_FIRST_NAME")) {
      firstName = new SNIsraelIDScanResultField(scanResultField);
    }
    if (fieldName.equals("ISRAEL_ID2_FIELD_NAME_LAST_NAME")) {
      lastName = new SNIsraelIDScanResultField(scanResultField);
    }
    if (fieldName.equals("ISRAEL_ID2_FIELD_NAME_ID_NUMBER")) {
      idNumber = new SNIsraelIDScanResultField(scanResultField);
    }
    if (fieldName.equals("ISRAEL_ID2_FIELD_NAME_DATE_OF_BIRTH")) {
      dateOfBirth = new SNIsraelIDScanResultField(scanResultField);
    }
    if (fieldName.equals("ISRAEL_ID2_FIELD_NAME_DATE_OF_ISSUE")) {
      dateOfIssue = new SNIsraelIDScanResultField(scanResultField);
    }
    if (fieldName.equals("ISRAEL_ID2_FIELD_NAME_DATE_OF_EXPIRY")) {
      dateOfExpiry = new SNIsraelIDScanResultField(scanResultField);
    }
    if (fieldName.equals("ISRAEL_ID2_FIELD_NAME_GENDER")) {
      gender = new SNIsraelIDScanResultField(scanResultField);
    }
    if (fieldName.equals("ISRAEL_ID2_FIELD_NAME_PLACE_OF_BIRTH")) {
      placeOfBirth = new SNIsraelIDScanResultField(scanResultField);
    }
  }

  /**
   * Maps a validity name to its flag and stores value itself; for example
   * MINOR_CARD_GIVEN_FOR_5_YEARS sets minorCardGivenForFiveYearsValid. Unknown names are ignored,
   * and a null name throws NullPointerException.
   */
  public void setValidityByName(String fieldName, SNIsraelId2Auth value) {
    if (fieldName.equals("ISSUE_DATE_VALID")) {
      dateOfIssueValid = value;
    }
    if (fieldName.equals("EXPIRY_DATE_VALID")) {
      dateOfExpiryValid = value;
    }
    if (fieldName.equals("COLORFUL_IMAGE_VALID")) {
      colorfulImageValid = value;
    }
    if (fieldName.equals("MINOR_CARD_GIVEN_FOR_5_YEARS")) {
      minorCardGivenForFiveYearsValid = value;
    }
    if (fieldName.equals("TEMPLATE_MATCHING_VALID")) {
      templateMatchingValid = value;
    }
    if (fieldName.equals("ID_NUMBER_SIZE_VALID")) {
      idNumberSizeValid = value;
    }
    if (fieldName.equals("ID_NUMBER_CHECKSUM_VALID")) {
      idNumberCheckSumValid = value;
    }
    if (fieldName.equals("FACE_SIZE_VALID")) {
      faceSizeValid = value;
    }
    if (fieldName.equals("FACE_POSITION_VALID")) {
      facePositionValid = value;
    }
    if (fieldName.equals("FACE_ROTATION_VALID")) {
      faceRotationValid = value;
    }
    if (fieldName.equals("SYMBOLS_ON_FACE_IMAGE_VALID")) {
      symbolsOnFaceImageValid = value;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Keep
  public Bitmap getCardImage() {
    return cardImage;
  }

  @Keep
  public SNIsraelId2Auth getColorfulImageValid() {
    return colorfulImageValid;
  }

  @Keep
  public SNIsraelIDScanResultField getDateOfBirth() {
    return dateOfBirth;
  }

  @Keep
  public SNIsraelIDScanResultField getDateOfExpiry() {
    return dateOfExpiry;
  }

  @Keep
  public SNIsraelId2Auth getDateOfExpiryValid() {
    return dateOfExpiryValid;
  }

  @Keep
  public SNIsraelIDScanResultField getDateOfIssue() {
    return dateOfIssue;
  }

  @Keep
  public SNIsraelId2Auth getDateOfIssueValid() {
    return dateOfIssueValid;
  }

  @Keep
  public Bitmap getFaceImage() {
    return faceImage;
  }

  @Keep
  public SNIsraelId2Auth getFacePositionValid() {
    return facePositionValid;
  }

  @Keep
  public SNFaceQualityStatus getFaceQualityStatus() {
    return faceQualityStatus;
  }

  @Keep
  public SNIsraelId2Auth getFaceRotationValid() {
    return faceRotationValid;
  }

  @Keep
  public SNIsraelId2Auth getFaceSizeValid() {
    return faceSizeValid;
  }

  @Keep
  public SNIsraelIDScanResultField getFirstName() {
    return firstName;
  }

  @Keep
  public SNIsraelIDScanResultField getGender() {
    return gender;
  }

  @Keep
  public SNIsraelIDScanResultField getIdNumber() {
    return idNumber;
  }

  @Keep
  public SNIsraelId2Auth getIdNumberCheckSumValid() {
    return idNumberCheckSumValid;
  }

  @Keep
  public SNIsraelId2Auth getIdNumberSizeValid() {
    return idNumberSizeValid;
  }

  @Keep
  public SNIsraelIDScanResultField getLastName() {
    return lastName;
  }

  @Keep
  public SNIsraelId2Auth getMinorCardGivenForFiveYearsValid() {
    return minorCardGivenForFiveYearsValid;
  }

  @Keep
  public SNIsraelIDScanResultField getPlaceOfBirth() {
    return placeOfBirth;
  }

  @Keep
  public SNIsraelId2Auth getTemplateMatchingValid() {
    return templateMatchingValid;
  }

  @Keep
  public SNIsraelID2Type getType() {
    return type;
  }

  public void setDateOfIssue(SNIsraelIDScanResultField dateOfIssue) {
    this.dateOfIssue = dateOfIssue;
  }

  public void setFaceImage(Bitmap faceImage) {
    this.faceImage = faceImage;
  }

  public void setFirstName(SNIsraelIDScanResultField firstName) {
    this.firstName = firstName;
  }

  public void setGender(SNIsraelIDScanResultField gender) {
    this.gender = gender;
  }

  public void setLastName(SNIsraelIDScanResultField lastName) {
    this.lastName = lastName;
  }

  @Keep
  @Override
  public String toString() {
    // Lists the type, the text fields and the validity flags in a fixed order, each through
    // appendField so null entries vanish. A text field prints its own multi-line authentication
    // summary under its label, and the bitmaps are never printed.
    return appendField("ID Type", type)
        + appendField("First Name", firstName)
        + appendField("Last Name", lastName)
        + appendField("ID Number", idNumber)
        + appendField("Place Of Birth", placeOfBirth)
        + appendField("Gender", gender)
        + appendField("Date Of Birth", dateOfBirth)
        + appendField("Date Of Issue", dateOfIssue)
        + appendField("Date Of Issue Valid", dateOfIssueValid)
        + appendField("Date Of Expiry", dateOfExpiry)
        + appendField("Date Of Expiry Valid", dateOfExpiryValid)
        + appendField("Minor Card Given For Five Years Valid", minorCardGivenForFiveYearsValid)
        + appendField("Colorful Image Valid", colorfulImageValid)
        + appendField("Template Matching Valid", templateMatchingValid)
        + appendField("Id Number Size Valid", idNumberSizeValid)
        + appendField("Id Number Check Sum Valid", idNumberCheckSumValid)
        + appendField("Face Size Valid", faceSizeValid)
        + appendField("Face Position Valid", facePositionValid)
        + appendField("Face Rotation Valid", faceRotationValid)
        + appendField("Symbols On Face Image Valid", symbolsOnFaceImageValid)
        + appendField("Face Quality Status", faceQualityStatus);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must mirror the Parcel constructor. writeParcelable also accepts null, and
    // the matching readParcelable returns null for it.
    dest.writeParcelable(type, flags);
    dest.writeParcelable(firstName, flags);
    dest.writeParcelable(lastName, flags);
    dest.writeParcelable(idNumber, flags);
    dest.writeParcelable(gender, flags);
    dest.writeParcelable(dateOfBirth, flags);
    dest.writeParcelable(dateOfIssue, flags);
    dest.writeParcelable(dateOfExpiry, flags);
    dest.writeParcelable(dateOfIssueValid, flags);
    dest.writeParcelable(dateOfExpiryValid, flags);
    dest.writeParcelable(minorCardGivenForFiveYearsValid, flags);
    dest.writeParcelable(colorfulImageValid, flags);
    dest.writeParcelable(templateMatchingValid, flags);
    dest.writeParcelable(idNumberSizeValid, flags);
    dest.writeParcelable(idNumberCheckSumValid, flags);
    dest.writeParcelable(faceSizeValid, flags);
    dest.writeParcelable(facePositionValid, flags);
    dest.writeParcelable(faceRotationValid, flags);
    dest.writeParcelable(symbolsOnFaceImageValid, flags);
    dest.writeParcelable(faceQualityStatus, flags);
    dest.writeParcelable(cardImage, flags);
    dest.writeParcelable(faceImage, flags);
    dest.writeParcelable(backImage, flags);
    dest.writeParcelable(placeOfBirth, flags);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires exactly this class, so a different class never compares equal even with matching
    // data.
    if (o == null || SNIsraelIDScanResult.class != o.getClass()) {
      return false;
    }

    SNIsraelIDScanResult that = (SNIsraelIDScanResult) o;

    // The type, flags and face status are compared by reference, and the text fields through
    // SNIsraelIDScanResultField.equals. firstName, lastName, idNumber, gender, the three dates and
    // placeOfBirth must be non-null on this instance, because equals is called on them.
    if (type != that.type) {
      return false;
    }
    if (templateMatchingValid != that.templateMatchingValid) {
      return false;
    }
    if (colorfulImageValid != that.colorfulImageValid) {
      return false;
    }
    if (!firstName.equals(that.firstName)) {
      return false;
    }
    if (!lastName.equals(that.lastName)) {
      return false;
    }
    if (!idNumber.equals(that.idNumber)) {
      return false;
    }
    if (!gender.equals(that.gender)) {
      return false;
    }
    if (!dateOfBirth.equals(that.dateOfBirth)) {
      return false;
    }
    if (!dateOfIssue.equals(that.dateOfIssue)) {
      return false;
    }
    if (!dateOfExpiry.equals(that.dateOfExpiry)) {
      return false;
    }
    if (dateOfIssueValid != that.dateOfIssueValid) {
      return false;
    }
    if (dateOfExpiryValid != that.dateOfExpiryValid) {
      return false;
    }
    if (minorCardGivenForFiveYearsValid != that.minorCardGivenForFiveYearsValid) {
      return false;
    }
    if (idNumberSizeValid != that.idNumberSizeValid) {
      return false;
    }
    if (idNumberCheckSumValid != that.idNumberCheckSumValid) {
      return false;
    }
    if (faceSizeValid != that.faceSizeValid) {
      return false;
    }
    if (facePositionValid != that.facePositionValid) {
      return false;
    }
    if (faceRotationValid != that.faceRotationValid) {
      return false;
    }
    if (faceQualityStatus != that.faceQualityStatus) {
      return false;
    }
    if (symbolsOnFaceImageValid != that.symbolsOnFaceImageValid) {
      return false;
    }
    // placeOfBirth is compared last, with the same non-null requirement as the other text fields.
    return placeOfBirth.equals(that.placeOfBirth);
  }

  @Override
  public int hashCode() {
    // Folds in the same 21 non-bitmap fields that equals compares, each as 31 * result + hash, so
    // equal results give equal hashes. Every one of those fields must be non-null here.
    int result = type.hashCode();
    result = 31 * result + templateMatchingValid.hashCode();
    result = 31 * result + colorfulImageValid.hashCode();
    result = 31 * result + firstName.hashCode();
    result = 31 * result + lastName.hashCode();
    result = 31 * result + idNumber.hashCode();
    result = 31 * result + gender.hashCode();
    result = 31 * result + dateOfBirth.hashCode();
    result = 31 * result + dateOfIssue.hashCode();
    result = 31 * result + dateOfExpiry.hashCode();
    result = 31 * result + dateOfIssueValid.hashCode();
    result = 31 * result + dateOfExpiryValid.hashCode();
    result = 31 * result + minorCardGivenForFiveYearsValid.hashCode();
    result = 31 * result + idNumberSizeValid.hashCode();
    result = 31 * result + idNumberCheckSumValid.hashCode();
    result = 31 * result + faceSizeValid.hashCode();
    result = 31 * result + facePositionValid.hashCode();
    result = 31 * result + faceRotationValid.hashCode();
    result = 31 * result + placeOfBirth.hashCode();
    result = 31 * result + symbolsOnFaceImageValid.hashCode();
    result = 31 * result + faceQualityStatus.hashCode();
    return result;
  }
}
