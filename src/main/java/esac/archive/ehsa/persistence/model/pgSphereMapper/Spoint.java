package esac.archive.ehsa.persistence.model.pgSphereMapper;

import java.io.Serializable;

/**
 * A pgSphere spherical point, in degrees.
 */
public class Spoint implements Serializable {

	private final double longitude;
	private final double latitude;

	public Spoint(double longitude, double latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public double getLatitude() {
		return this.latitude;
	}

	// pgSphere's input text, with the "d" suffix so the values are read as degrees.
	public String toString() {
		return "(" + this.longitude + "d," + this.latitude + "d)";
	}

}
