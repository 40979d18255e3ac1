// Stand-in for the ads SDK's ad request: it only remembers the test devices it was built with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "TEST_DEVICE";

	private final List<String> testDevices;

	private AdRequest(List<String> testDevices) {
		this.testDevices = new ArrayList<>(testDevices);
	}

	public static final class Builder {
		private final List<String> testDevices = new ArrayList<>();

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(testDevices);
		}
	}
}
