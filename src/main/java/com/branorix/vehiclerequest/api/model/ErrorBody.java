/*
 * Declares no fields or methods; it carries no data of its own.
 */
package com.branorix.vehiclerequest.api.model;

public class ErrorBody {
}
