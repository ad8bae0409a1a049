/*
 * Integer ids for the bindable variables and properties. The setVariable methods compare against
 * these ids to route a value to the right setter. _all, 0, is the field id meaning every property
 * changed, which onChangeMboundView3 checks for. The ids only need to be distinct, because
 * bindings compare them and never count them.
 */
package com.branorix.vehiclerequest;

public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int defaultDriver = 2;

  public static final int driver = 3;

  public static final int driverResource = 4;

  public static final int instigator = 5;

  public static final int loadingMore = 6;

  public static final int message = 7;

  public static final int noDriver = 8;

  public static final int noVehicle = 9;

  public static final int numberOfPassenger = 10;

  public static final int office = 11;

  public static final int pendingCount = 13;

  public static final int profile = 14;

  public static final int query = 15;

  public static final int resource = 16;

  public static final int resultCount = 17;

  public static final int retryCallback = 18;

  public static final int ride = 19;

  public static final int searchResource = 20;

  public static final int showBoardingBtn = 21;

  public static final int showValidationBtn = 22;

  public static final int statusColor = 23;

  public static final int total = 24;

  public static final int user = 25;

  public static final int validatedCount = 26;

  public static final int validationResource = 27;

  public static final int vehicle = 28;

  public static final int vehicleResource = 29;
}
