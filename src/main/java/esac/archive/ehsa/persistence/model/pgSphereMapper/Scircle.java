package esac.archive.ehsa.persistence.model.pgSphereMapper;

import java.io.Serializable;

/**
 * A pgSphere spherical circle: its centre and its radius in degrees.
 */
public class Scircle implements Serializable {

	private final Spoint centre;
	private final double radius;

	public Scircle(Spoint centre, double radius) {
		this.centre = centre;
		this.radius = radius;
	}

	public Spoint getCentre() {
		return this.centre;
	}

	public double getRadius() {
		return this.radius;
	}

	// pgSphere's input text, with the "d" suffix so the values are read as degrees.
	public String toString() {
		return "<" + this.centre + "," + this.radius + "d>";
	}

}
