// Stand-in for the ads SDK's ad request: it only remembers the test devices it was built with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
	public static final String a = "TEST_DEVICE";

	private final List<String> testDevices;

	private AdRequest(List<String> testDevices) {
		this.testDevices = new ArrayList<>(testDevices);
	}

	public static final class Builder {
		private final List<String> testDevices = new ArrayList<>();

		public Builder a(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest a() {
			return new AdRequest(testDevices);
		}
	}
}
