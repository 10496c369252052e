/*
 * Maps one row of the hsa.observation table to a Hibernate entity. It holds lazy links to its
 * observing mode, instrument and ingest queue, and lazy inverse collections of linked products,
 * quality flags and proposal links. The mapping annotations sit on the getters, so Hibernate uses
 * property access and reads and writes each column through the matching getter and setter pair
 * rather than the fields. The fov and position properties are converted by the user types named in
 * their @Type annotations. No method does more than store or return a value.
 */
package esac.archive.ehsa.persistence.model;

import esac.archive.ehsa.persistence.model.pgSphereMapper.Scircle;
import esac.archive.ehsa.persistence.model.pgSphereMapper.Spoint;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Type;

/**
 * Rows are unique on observation id, spg id and urn version together, so one observation id may be
 * stored several times as long as its spg id or urn version differs.
 */
@Entity
@Table(name = "observation", schema = "hsa", uniqueConstraints = @UniqueConstraint(columnNames = { "observation_id",
        "spg_id", "urn_version" }))
public class Observation implements Serializable {

    private Integer observationOid;
    private ObservingMode observingMode;
    private IngestQueue ingestQueue;
    private Instrument instrument;
    private String observationId;
    private Double ra;
    private Double dec;
    private Double pa;
    private String targetName;
    private Date startTime;
    private Date endTime;
    private Double duration;
    private String observer;
    private Date propEnd;
    private String spgId;
    private Integer urnVersion;
    // Primitive, so it is false on a new instance and can never be null, which matches its
    // not-null column.
    private boolean isActiveVersion;
    private Long odNumber;
    private String proposalId;
    private String aor;
    private String imageLocation;
    private Double bii;
    private Double lii;
    private String iconLocation;
    private String qualityReportLocation;
    private String obsstate;
    private String status;
    private Scircle fov;
    private Spoint position;
    private byte[] iconImage;
    // The three inverse collections start as empty sets so a new entity can be iterated without a
    // null check. Hibernate replaces them through the setters when it loads a row, and the full
    // constructor replaces them with the sets it receives.
    private Set<ObservationProduct> observationProducts = new HashSet<ObservationProduct>(0);
    private Set<QualityFlag> qualityFlags = new HashSet<QualityFlag>(0);
    private Set<ProposalObservation> proposalObservations = new HashSet<ProposalObservation>(0);

    // Hibernate needs this no-argument constructor to create instances when loading rows; it
    // leaves every reference null and the flag false.
    public Observation() {
    }

    // Takes one argument for each column declared not null, so an instance built here carries
    // every value an insert requires. The optional columns keep their null defaults, the
    // collections stay empty, and observationOid stays null until persisting assigns it.
    public Observation(ObservingMode observingMode, Instrument instrument, String observationId, String targetName,
            Date startTime, Date endTime, Double duration, String observer, Date propEnd, String spgId,
            Integer urnVersion, boolean isActiveVersion, Long odNumber) {
        this.observingMode = observingMode;
        this.instrument = instrument;
        this.observationId = observationId;
        this.targetName = targetName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.observer = observer;
        this.propEnd = propEnd;
        this.spgId = spgId;
        this.urnVersion = urnVersion;
        this.isActiveVersion = isActiveVersion;
        this.odNumber = odNumber;
    }

    // Sets every property except the generated id. The collection arguments are stored as given in
    // place of the empty defaults, so passing null leaves that collection null.
    public Observation(ObservingMode observingMode, IngestQueue ingestQueue, Instrument instrument,
            String observationId, Double ra, Double dec, Double pa, String targetName, Date startTime, Date endTime,
            Double duration, String observer, Date propEnd, String spgId, Integer urnVersion, boolean isActiveVersion,
            Long odNumber, String proposalId, String aor, String imageLocation, Double bii, Double lii,
            String iconLocation, String qualityReportLocation, String obsstate, String status, Scircle fov,
            Spoint position, byte[] iconImage, Set<ObservationProduct> observationProducts,
            Set<QualityFlag> qualityFlags, Set<ProposalObservation> proposalObservations) {
        this.observingMode = observingMode;
        this.ingestQueue = ingestQueue;
        this.instrument = instrument;
        this.observationId = observationId;
        this.ra = ra;
        this.dec = dec;
        this.pa = pa;
        this.targetName = targetName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.observer = observer;
        this.propEnd = propEnd;
        this.spgId = spgId;
        this.urnVersion = urnVersion;
        this.isActiveVersion = isActiveVersion;
        this.odNumber = odNumber;
        this.proposalId = proposalId;
        this.aor = aor;
        this.imageLocation = imageLocation;
        this.bii = bii;
        this.lii = lii;
        this.iconLocation = iconLocation;
        this.qualityReportLocation = qualityReportLocation;
        this.obsstate = obsstate;
        this.status = status;
        this.fov = fov;
        this.position = position;
        this.iconImage = iconImage;
        this.observationProducts = observationProducts;
        this.qualityFlags = qualityFlags;
        this.proposalObservations = proposalObservations;
    }

    // The id is drawn from the named database sequence when the entity is persisted, so it is null
    // on a new instance until then. Because @Id is on this getter, property access applies to the
    // whole entity, and any getter added later is treated as a column unless it is marked
    // otherwise.
    @SequenceGenerator(name="generator", sequenceName="hsa.observation_observation_oid_seq")
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
    @Column(name = "observation_oid", unique = true, nullable = false)
    
    public Integer getObservationOid() {
        return this.observationOid;
    }

    public void setObservationOid(Integer observationOid) {
        this.observationOid = observationOid;
    }

    // Lazy fetch means Hibernate may return an uninitialised proxy here, and reading its fields
    // after the session has closed raises a lazy initialisation error. The join column is not
    // null, so an observation cannot be saved without a mode.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "observing_mode_oid", nullable = false)
    public ObservingMode getObservingMode() {
        return this.observingMode;
    }

    public void setObservingMode(ObservingMode observingMode) {
        this.observingMode = observingMode;
    }

    // This is the only optional to-one link. The Hibernate save-update cascade means that saving
    // or updating this observation also saves or updates the queue it references, including a new
    // unsaved one.
    @ManyToOne(fetch = FetchType.LAZY)
    @Cascade(CascadeType.SAVE_UPDATE)
    @JoinColumn(name = "ingest_queue_oid")
    public IngestQueue getIngestQueue() {
        return this.ingestQueue;
    }

    public void setIngestQueue(IngestQueue ingestQueue) {
        this.ingestQueue = ingestQueue;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "instrument_oid", nullable = false)
    public Instrument getInstrument() {
        return this.instrument;
    }

    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }

    // Capped at 10 characters, and part of the table's unique key together with spgId and
    // urnVersion.
    @Column(name = "observation_id", nullable = false, length = 10)
    public String getObservationId() {
        return this.observationId;
    }

    public void setObservationId(String observationId) {
        this.observationId = observationId;
    }

    // Precision and scale describe the column when Hibernate generates the schema; they do not
    // round the Double held here.
    @Column(name = "ra", precision = 8, scale = 0)
    public Double getRa() {
        return this.ra;
    }

    public void setRa(Double ra) {
        this.ra = ra;
    }

    @Column(name = "dec", precision = 8, scale = 0)
    public Double getDec() {
        return this.dec;
    }

    public void setDec(Double dec) {
        this.dec = dec;
    }

    @Column(name = "pa", precision = 8, scale = 0)
    public Double getPa() {
        return this.pa;
    }

    public void setPa(Double pa) {
        this.pa = pa;
    }

    @Column(name = "target_name", nullable = false)
    public String getTargetName() {
        return this.targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    // TIMESTAMP keeps both the date and the time of day, so the stored Date round-trips with its
    // time part. End time and prop end use the same mapping.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "start_time", nullable = false, length = 8)
    public Date getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "end_time", nullable = false, length = 8)
    public Date getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    @Column(name = "duration", nullable = false, precision = 8, scale = 0)
    public Double getDuration() {
        return this.duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    @Column(name = "observer", nullable = false, length = 100)
    public String getObserver() {
        return this.observer;
    }

    public void setObserver(String observer) {
        this.observer = observer;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "prop_end", nullable = false, length = 8)
    public Date getPropEnd() {
        return this.propEnd;
    }

    public void setPropEnd(Date propEnd) {
        this.propEnd = propEnd;
    }

    @Column(name = "spg_id", nullable = false, length = 25)
    public String getSpgId() {
        return this.spgId;
    }

    public void setSpgId(String spgId) {
        this.spgId = spgId;
    }

    @Column(name = "urn_version", nullable = false)
    public Integer getUrnVersion() {
        return this.urnVersion;
    }

    public void setUrnVersion(Integer urnVersion) {
        this.urnVersion = urnVersion;
    }

    // The JavaBeans is prefix on this boolean getter yields the property name isActiveVersion,
    // which pairs it with setIsActiveVersion. Renaming either method alone would break the
    // property Hibernate maps.
    @Column(name = "is_active_version", nullable = false)
    public boolean isIsActiveVersion() {
        return this.isActiveVersion;
    }

    public void setIsActiveVersion(boolean isActiveVersion) {
        this.isActiveVersion = isActiveVersion;
    }

    // A Long rather than an Integer, so values beyond the int range fit; the column is still not
    // null.
    @Column(name = "od_number", nullable = false)
    public Long getOdNumber() {
        return this.odNumber;
    }

    public void setOdNumber(Long odNumber) {
        this.odNumber = odNumber;
    }

    @Column(name = "proposal_id", length = 50)
    public String getProposalId() {
        return this.proposalId;
    }

    public void setProposalId(String proposalId) {
        this.proposalId = proposalId;
    }

    @Column(name = "aor", length = 200)
    public String getAor() {
        return this.aor;
    }

    public void setAor(String aor) {
        this.aor = aor;
    }

    @Column(name = "image_location", length = 200)
    public String getImageLocation() {
        return this.imageLocation;
    }

    public void setImageLocation(String imageLocation) {
        this.imageLocation = imageLocation;
    }

    @Column(name = "bii", precision = 8, scale = 0)
    public Double getBii() {
        return this.bii;
    }

    public void setBii(Double bii) {
        this.bii = bii;
    }

    @Column(name = "lii", precision = 8, scale = 0)
    public Double getLii() {
        return this.lii;
    }

    public void setLii(Double lii) {
        this.lii = lii;
    }

    @Column(name = "icon_location", length = 200)
    public String getIconLocation() {
        return this.iconLocation;
    }

    public void setIconLocation(String iconLocation) {
        this.iconLocation = iconLocation;
    }

    @Column(name = "quality_report_location", length = 200)
    public String getQualityReportLocation() {
        return this.qualityReportLocation;
    }

    public void setQualityReportLocation(String qualityReportLocation) {
        this.qualityReportLocation = qualityReportLocation;
    }

    @Column(name = "obsstate", length = 50)
    public String getObsstate() {
        return this.obsstate;
    }

    public void setObsstate(String obsstate) {
        this.obsstate = obsstate;
    }

    @Column(name = "status", length = 50)
    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    // The column is read and written through the user type class named in @Type rather than a
    // built-in mapping. That name is a plain string, so moving or renaming the class breaks this
    // mapping.
    @Type(type = "esac.archive.ehsa.persistence.model.pgSphereMapper.ScircleType")
    @Column(name = "fov")    
    public Scircle getFov() {
        return this.fov;
    }

    public void setFov(Scircle fov) {
        this.fov = fov;
    }
    
    // Uses the same mechanism as fov, with the point user type.
    @Type(type = "esac.archive.ehsa.persistence.model.pgSphereMapper.SpointType")
    @Column(name = "position")    
    public Spoint getPosition() {
        return this.position;
    }

    public void setPosition(Spoint position) {
        this.position = position;
    }

    // No @Lob or length is given, so the array maps with Hibernate's default binary handling. The
    // getter returns the stored array itself, so callers that change it change the entity.
    @Column(name = "icon_image")
    public byte[] getIconImage() {
        return this.iconImage;
    }

    public void setIconImage(byte[] iconImage) {
        this.iconImage = iconImage;
    }

    // mappedBy makes the observation field of ObservationProduct the owning side. Adding to or
    // removing from this set alone writes nothing, so the link row itself must point at this
    // observation, and nothing cascades from here.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "observation")
    public Set<ObservationProduct> getObservationProducts() {
        return this.observationProducts;
    }

    public void setObservationProducts(Set<ObservationProduct> observationProducts) {
        this.observationProducts = observationProducts;
    }

    // Uses the same inverse mapping for quality flags, owned by the observation field of
    // QualityFlag and loaded on first access within a session.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "observation")
    public Set<QualityFlag> getQualityFlags() {
        return this.qualityFlags;
    }

    public void setQualityFlags(Set<QualityFlag> qualityFlags) {
        this.qualityFlags = qualityFlags;
    }

    // The inverse side of the proposal links, owned by the observation field of
    // ProposalObservation.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "observation")
    public Set<ProposalObservation> getProposalObservations() {
        return this.proposalObservations;
    }

    public void setProposalObservations(Set<ProposalObservation> proposalObservations) {
        this.proposalObservations = proposalObservations;
    }

}
