package app.model;

/**
 * One server of api/selectvpn; the app only stores it whole as JSON, so it reads no field.
 */
public class ResponseModel {
}
