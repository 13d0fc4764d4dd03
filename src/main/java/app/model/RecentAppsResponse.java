package app.model;

/**
 * The answer of MoreApp/api/recent/app; nothing reads it.
 */
public class RecentAppsResponse {
}
