package esac.archive.ehsa.persistence.model.pgSphereMapper;

import java.util.List;

/**
 * Maps a pgSphere scircle column to Scircle, read and written as SpointType does.
 */
public class ScircleType extends SpointType {

	public Class returnedClass() {
		return Scircle.class;
	}

	protected Object fromDegrees(List<Double> degrees) {
		return new Scircle(new Spoint(degrees.get(0), degrees.get(1)), degrees.get(2));
	}

}
