/*
 * Implements Hibernate's UserType so that an Spoint property maps to one column of SQL type OTHER.
 * Reading parses every number in the column text, converts each from radians to degrees and passes
 * the list to fromDegrees, which ScircleType overrides to read three numbers. Writing sends the
 * text from toString().
 */
package esac.archive.ehsa.persistence.model.pgSphereMapper;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.usertype.UserType;

/**
 * Maps a pgSphere spoint column to Spoint. Values are written as pgSphere text in degrees and read
 * back from pgSphere's output, which gives radians by default. The values are immutable, so they
 * are never copied.
 */
public class SpointType implements UserType {

	/**
	 * Matches signed decimals with an optional exponent. For the text (1.5707963267949 , -0.5) it
	 * finds two numbers, which become about 90 and -28.65 degrees.
	 */
	private static final Pattern NUMBER = Pattern.compile("[-+]?[0-9]*\\.?[0-9]+([eE][-+]?[0-9]+)?");

	public int[] sqlTypes() {
		return new int[] { Types.OTHER };
	}

	public Class returnedClass() {
		return Spoint.class;
	}

	/**
	 * Spoint and Scircle inherit Object.equals, so two values count as equal only when they are
	 * the same instance.
	 */
	public boolean equals(Object x, Object y) {
		return x == y || (x != null && x.equals(y));
	}

	public int hashCode(Object x) {
		return x.hashCode();
	}

	public Object nullSafeGet(ResultSet rs, String[] names, Object owner) throws SQLException {
		String text = rs.getString(names[0]);
		if (text == null) {
			return null;
		}
		List<Double> degrees = new ArrayList<Double>();
		Matcher matcher = NUMBER.matcher(text);
		while (matcher.find()) {
			degrees.add(Math.toDegrees(Double.parseDouble(matcher.group())));
		}
		// Throws IndexOutOfBoundsException if the text holds fewer numbers than the subclass
		// reads: two for a point, three for a circle.
		return fromDegrees(degrees);
	}

	protected Object fromDegrees(List<Double> degrees) {
		return new Spoint(degrees.get(0), degrees.get(1));
	}

	public void nullSafeSet(PreparedStatement st, Object value, int index) throws SQLException {
		if (value == null) {
			st.setNull(index, Types.OTHER);
		} else {
			// For Spoint(10, 20) this sends (10.0d,20.0d). Types.OTHER leaves the conversion to
			// the column's type to the database.
			st.setObject(index, value.toString(), Types.OTHER);
		}
	}

	public Object deepCopy(Object value) {
		return value;
	}

	public boolean isMutable() {
		return false;
	}

	public Serializable disassemble(Object value) {
		return (Serializable) value;
	}

	public Object assemble(Serializable cached, Object owner) {
		return cached;
	}

	public Object replace(Object original, Object target, Object owner) {
		return original;
	}

}
