// Stand-in for the course download SDK's download record (the app reads none of its members).
package com.koo96.sdk;

public class DownloadInfo {
}
