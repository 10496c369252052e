/*
 * Maps one row of the hsa.proposal table as a JPA entity, with a database sequence supplying the
 * surrogate key and the pair of proposal id and AOR kept unique. Nearly every observing parameter
 * is held as a plain string column of up to 50 characters, and nothing here checks or converts the
 * values. The mapping annotations sit on the getters, so the provider reads and writes state
 * through these accessors rather than through the fields. The two sets are the inverse sides of
 * links owned by ProposalObservation and ProposalPiUser, which hold the proposal_oid foreign key.
 */
package esac.archive.ehsa.persistence.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint lets one proposal id appear with many AOR values, but each (proposal_id,
 * aor) pair only once; the annotation feeds schema generation, and the entity itself enforces
 * nothing.
 */
@Entity
@Table(name = "proposal", schema = "hsa", uniqueConstraints = @UniqueConstraint(columnNames = {
		"proposal_id", "aor" }))
public class Proposal implements Serializable {

	// Stays null on a new instance until persist takes the next value from the sequence declared
	// on the getter.
	private Integer proposalOid;
	// Together with aor this forms the natural key named in the table's unique constraint, and
	// both columns are declared NOT NULL.
	private String proposalId;
	private String aor;
	private String instrument;
	private String mode;
	private String submode;
	private String band;
	private String spectrometer;
	// From here down, counts, sizes, steps, speeds, angles and times are all kept as text, so any
	// numeric use requires parsing by the caller; null means the column is empty.
	private String numRepetitions;
	private String mapXSize;
	private String mapYSize;
	private String nyquistSampling;
	private String crossStepSize;
	private String offsetTrueFalse;
	private String rasterXStep;
	private String rasterYStep;
	private String rasterPointLine;
	private String rasterLines;
	private String scanSpeed;
	private String scanLineLength;
	private String numLegs;
	private String scanCrossStep;
	private String scanMapCrossSize;
	private String nominalOrtogonal;
	private String mapPositionAngle;
	private String mapAngleRef;
	private String angleFrom;
	private String angleTo;
	private String mapRadius;
	private String targetType;
	private String targetName;
	// Coordinates are stored twice, as raJ2000/decJ2000 and as the Deg variants, and no code here
	// derives one pair from the other, so each pair is set independently.
	private String raJ2000;
	private String decJ2000;
	private String raJ2000Deg;
	private String decJ2000Deg;
	private String naifId;
	private String totalTime;
	private String overheadTime;
	private String isTimeConstrained;
	// Both sets start empty rather than null, so code can add to them on a new instance; the full
	// constructor and the setters replace them with whatever is passed, including null.
	private Set<ProposalObservation> proposalObservations = new HashSet<ProposalObservation>(0);
	private Set<ProposalPiUser> proposalPiUsers = new HashSet<ProposalPiUser>(0);

	// No-argument constructor that JPA needs to instantiate the entity when loading rows.
	public Proposal() {
	}

	// Sets just the four columns declared NOT NULL apart from the generated id, which is the least
	// an insert needs to pass the column constraints.
	public Proposal(String proposalId, String aor, String instrument, String mode) {
		this.proposalId = proposalId;
		this.aor = aor;
		this.instrument = instrument;
		this.mode = mode;
	}

	// Assigns every mapped value; the two sets are stored as the caller's own objects, so later
	// changes made through the caller's references show up here.
	public Proposal(String proposalId, String aor, String instrument, String mode, String submode, String band,
			String spectrometer, String numRepetitions, String mapXSize, String mapYSize, String nyquistSampling,
			String crossStepSize, String offsetTrueFalse, String rasterXStep, String rasterYStep,
			String rasterPointLine, String rasterLines, String scanSpeed, String scanLineLength, String numLegs,
			String scanCrossStep, String scanMapCrossSize, String nominalOrtogonal, String mapPositionAngle,
			String mapAngleRef, String angleFrom, String angleTo, String mapRadius, String targetType,
			String targetName, String raJ2000, String decJ2000, String raJ2000Deg, String decJ2000Deg, String naifId,
			String totalTime, String overheadTime, String isTimeConstrained,
			Set<ProposalObservation> proposalObservations, Set<ProposalPiUser> proposalPiUsers) {
		this.proposalId = proposalId;
		this.aor = aor;
		this.instrument = instrument;
		this.mode = mode;
		this.submode = submode;
		this.band = band;
		this.spectrometer = spectrometer;
		this.numRepetitions = numRepetitions;
		this.mapXSize = mapXSize;
		this.mapYSize = mapYSize;
		this.nyquistSampling = nyquistSampling;
		this.crossStepSize = crossStepSize;
		this.offsetTrueFalse = offsetTrueFalse;
		this.rasterXStep = rasterXStep;
		this.rasterYStep = rasterYStep;
		this.rasterPointLine = rasterPointLine;
		this.rasterLines = rasterLines;
		this.scanSpeed = scanSpeed;
		this.scanLineLength = scanLineLength;
		this.numLegs = numLegs;
		this.scanCrossStep = scanCrossStep;
		this.scanMapCrossSize = scanMapCrossSize;
		this.nominalOrtogonal = nominalOrtogonal;
		this.mapPositionAngle = mapPositionAngle;
		this.mapAngleRef = mapAngleRef;
		this.angleFrom = angleFrom;
		this.angleTo = angleTo;
		this.mapRadius = mapRadius;
		this.targetType = targetType;
		this.targetName = targetName;
		this.raJ2000 = raJ2000;
		this.decJ2000 = decJ2000;
		this.raJ2000Deg = raJ2000Deg;
		this.decJ2000Deg = decJ2000Deg;
		this.naifId = naifId;
		this.totalTime = totalTime;
		this.overheadTime = overheadTime;
		this.isTimeConstrained = isTimeConstrained;
		// Taking the passed sets as they are drops the empty defaults, so passing null leaves both
		// getters returning null.
		this.proposalObservations = proposalObservations;
		this.proposalPiUsers = proposalPiUsers;
	}

	// Sequence-based id: on persist the provider draws proposal_oid from
	// hsa.proposal_proposal_oid_seq, so callers leave it unset for new rows. Because @Id sits on a
	// getter, the whole entity uses property access.
	@SequenceGenerator(name="generator",sequenceName="hsa.proposal_proposal_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator") @Column(name = "proposal_oid", unique = true, nullable = false)
	public Integer getProposalOid() {
		return this.proposalOid;
	}

	// Under property access the provider calls this setter after it generates or loads the key.
	public void setProposalOid(Integer proposalOid) {
		this.proposalOid = proposalOid;
	}

	// length only shapes the generated column type; neither the getter nor the setter checks it,
	// so an over-long value is left for the database to accept or reject.
	@Column(name = "proposal_id", nullable = false, length = 50)
	public String getProposalId() {
		return this.proposalId;
	}

	public void setProposalId(String proposalId) {
		this.proposalId = proposalId;
	}

	// The AOR column is wider than the others, at 200 characters, and like proposal_id it may not
	// be null.
	@Column(name = "aor", nullable = false, length = 200)
	public String getAor() {
		return this.aor;
	}

	public void setAor(String aor) {
		this.aor = aor;
	}

	// Instrument and mode are the remaining required columns besides the key pair.
	@Column(name = "instrument", nullable = false, length = 50)
	public String getInstrument() {
		return this.instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	@Column(name = "mode", nullable = false, length = 50)
	public String getMode() {
		return this.mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	// Columns from here on allow null, matching the optional arguments of the full constructor.
	@Column(name = "submode", length = 50)
	public String getSubmode() {
		return this.submode;
	}

	public void setSubmode(String submode) {
		this.submode = submode;
	}

	@Column(name = "band", length = 50)
	public String getBand() {
		return this.band;
	}

	public void setBand(String band) {
		this.band = band;
	}

	@Column(name = "spectrometer", length = 50)
	public String getSpectrometer() {
		return this.spectrometer;
	}

	public void setSpectrometer(String spectrometer) {
		this.spectrometer = spectrometer;
	}

	// Stored as text despite the count-like name, so a value such as "3" has to be converted
	// before any arithmetic.
	@Column(name = "num_repetitions", length = 50)
	public String getNumRepetitions() {
		return this.numRepetitions;
	}

	public void setNumRepetitions(String numRepetitions) {
		this.numRepetitions = numRepetitions;
	}

	@Column(name = "map_x_size", length = 50)
	public String getMapXSize() {
		return this.mapXSize;
	}

	public void setMapXSize(String mapXSize) {
		this.mapXSize = mapXSize;
	}

	@Column(name = "map_y_size", length = 50)
	public String getMapYSize() {
		return this.mapYSize;
	}

	public void setMapYSize(String mapYSize) {
		this.mapYSize = mapYSize;
	}

	@Column(name = "nyquist_sampling", length = 50)
	public String getNyquistSampling() {
		return this.nyquistSampling;
	}

	public void setNyquistSampling(String nyquistSampling) {
		this.nyquistSampling = nyquistSampling;
	}

	@Column(name = "cross_step_size", length = 50)
	public String getCrossStepSize() {
		return this.crossStepSize;
	}

	public void setCrossStepSize(String crossStepSize) {
		this.crossStepSize = crossStepSize;
	}

	// Keeps a textual flag rather than a boolean, so any test of it is a string comparison.
	@Column(name = "offset_true_false", length = 50)
	public String getOffsetTrueFalse() {
		return this.offsetTrueFalse;
	}

	public void setOffsetTrueFalse(String offsetTrueFalse) {
		this.offsetTrueFalse = offsetTrueFalse;
	}

	@Column(name = "raster_x_step", length = 50)
	public String getRasterXStep() {
		return this.rasterXStep;
	}

	public void setRasterXStep(String rasterXStep) {
		this.rasterXStep = rasterXStep;
	}

	@Column(name = "raster_y_step", length = 50)
	public String getRasterYStep() {
		return this.rasterYStep;
	}

	public void setRasterYStep(String rasterYStep) {
		this.rasterYStep = rasterYStep;
	}

	@Column(name = "raster_point_line", length = 50)
	public String getRasterPointLine() {
		return this.rasterPointLine;
	}

	public void setRasterPointLine(String rasterPointLine) {
		this.rasterPointLine = rasterPointLine;
	}

	@Column(name = "raster_lines", length = 50)
	public String getRasterLines() {
		return this.rasterLines;
	}

	public void setRasterLines(String rasterLines) {
		this.rasterLines = rasterLines;
	}

	@Column(name = "scan_speed", length = 50)
	public String getScanSpeed() {
		return this.scanSpeed;
	}

	public void setScanSpeed(String scanSpeed) {
		this.scanSpeed = scanSpeed;
	}

	@Column(name = "scan_line_length", length = 50)
	public String getScanLineLength() {
		return this.scanLineLength;
	}

	public void setScanLineLength(String scanLineLength) {
		this.scanLineLength = scanLineLength;
	}

	@Column(name = "num_legs", length = 50)
	public String getNumLegs() {
		return this.numLegs;
	}

	public void setNumLegs(String numLegs) {
		this.numLegs = numLegs;
	}

	@Column(name = "scan_cross_step", length = 50)
	public String getScanCrossStep() {
		return this.scanCrossStep;
	}

	public void setScanCrossStep(String scanCrossStep) {
		this.scanCrossStep = scanCrossStep;
	}

	@Column(name = "scan_map_cross_size", length = 50)
	public String getScanMapCrossSize() {
		return this.scanMapCrossSize;
	}

	public void setScanMapCrossSize(String scanMapCrossSize) {
		this.scanMapCrossSize = scanMapCrossSize;
	}

	@Column(name = "nominal_ortogonal", length = 50)
	public String getNominalOrtogonal() {
		return this.nominalOrtogonal;
	}

	public void setNominalOrtogonal(String nominalOrtogonal) {
		this.nominalOrtogonal = nominalOrtogonal;
	}

	@Column(name = "map_position_angle", length = 50)
	public String getMapPositionAngle() {
		return this.mapPositionAngle;
	}

	public void setMapPositionAngle(String mapPositionAngle) {
		this.mapPositionAngle = mapPositionAngle;
	}

	@Column(name = "map_angle_ref", length = 50)
	public String getMapAngleRef() {
		return this.mapAngleRef;
	}

	public void setMapAngleRef(String mapAngleRef) {
		this.mapAngleRef = mapAngleRef;
	}

	@Column(name = "angle_from", length = 50)
	public String getAngleFrom() {
		return this.angleFrom;
	}

	public void setAngleFrom(String angleFrom) {
		this.angleFrom = angleFrom;
	}

	@Column(name = "angle_to", length = 50)
	public String getAngleTo() {
		return this.angleTo;
	}

	public void setAngleTo(String angleTo) {
		this.angleTo = angleTo;
	}

	@Column(name = "map_radius", length = 50)
	public String getMapRadius() {
		return this.mapRadius;
	}

	public void setMapRadius(String mapRadius) {
		this.mapRadius = mapRadius;
	}

	@Column(name = "target_type", length = 50)
	public String getTargetType() {
		return this.targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	@Column(name = "target_name", length = 50)
	public String getTargetName() {
		return this.targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	@Column(name = "ra_j2000", length = 50)
	public String getRaJ2000() {
		return this.raJ2000;
	}

	public void setRaJ2000(String raJ2000) {
		this.raJ2000 = raJ2000;
	}

	@Column(name = "dec_j2000", length = 50)
	public String getDecJ2000() {
		return this.decJ2000;
	}

	public void setDecJ2000(String decJ2000) {
		this.decJ2000 = decJ2000;
	}

	@Column(name = "ra_j2000_deg", length = 50)
	public String getRaJ2000Deg() {
		return this.raJ2000Deg;
	}

	public void setRaJ2000Deg(String raJ2000Deg) {
		this.raJ2000Deg = raJ2000Deg;
	}

	@Column(name = "dec_j2000_deg", length = 50)
	public String getDecJ2000Deg() {
		return this.decJ2000Deg;
	}

	public void setDecJ2000Deg(String decJ2000Deg) {
		this.decJ2000Deg = decJ2000Deg;
	}

	@Column(name = "naif_id", length = 50)
	public String getNaifId() {
		return this.naifId;
	}

	public void setNaifId(String naifId) {
		this.naifId = naifId;
	}

	@Column(name = "total_time", length = 50)
	public String getTotalTime() {
		return this.totalTime;
	}

	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}

	@Column(name = "overhead_time", length = 50)
	public String getOverheadTime() {
		return this.overheadTime;
	}

	public void setOverheadTime(String overheadTime) {
		this.overheadTime = overheadTime;
	}

	// A string-valued flag; the entity does not restrict it to any fixed set of values.
	@Column(name = "is_time_constrained", length = 50)
	public String getIsTimeConstrained() {
		return this.isTimeConstrained;
	}

	public void setIsTimeConstrained(String isTimeConstrained) {
		this.isTimeConstrained = isTimeConstrained;
	}

	// Inverse side: mappedBy points at ProposalObservation.getProposal, which owns the
	// proposal_oid column, so only setting that property writes a link. LAZY means the set is read
	// from the database on first access, which needs an open persistence context. With no cascade
	// declared, persisting or removing a Proposal does nothing to these rows.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "proposal")
	public Set<ProposalObservation> getProposalObservations() {
		return this.proposalObservations;
	}

	// Replaces the whole set reference and does not touch the proposal property of its elements.
	public void setProposalObservations(Set<ProposalObservation> proposalObservations) {
		this.proposalObservations = proposalObservations;
	}

	// Same arrangement for ProposalPiUser rows, owned by ProposalPiUser.getProposal; their unique
	// (proposal_oid, username) pair means a username appears at most once per proposal.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "proposal")
	public Set<ProposalPiUser> getProposalPiUsers() {
		return this.proposalPiUsers;
	}

	public void setProposalPiUsers(Set<ProposalPiUser> proposalPiUsers) {
		this.proposalPiUsers = proposalPiUsers;
	}

}
