/*
 * Maps one row of hsa.product, which describes a stored item by its hcss urn, file name, class
 * type, versions, sizes, hash and storage location, with an id taken from a sequence on persist.
 * Products link to observations only through ObservationProduct rows, and to ProductMetadata rows;
 * both are lazy inverse collections owned by the product field of those classes. The mapping
 * annotations are on the getters, so Hibernate reads and writes each column through the getter and
 * setter pairs.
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
 * hcss_urn is declared unique both here at table level and on its column, so inserting a second
 * product with an existing urn fails in the database.
 */
@Entity
@Table(name = "product", schema = "hsa", uniqueConstraints = @UniqueConstraint(columnNames = "hcss_urn"))
public class Product implements Serializable {

    private Integer productOid;
    private String hcssUrn;
    private String hcssFileName;
    private String hcssClassType;
    private Long hcssUrnVersion;
    private String hcssTrackId;
    private Long hcssTrackVersion;
    private Long hcssSize;
    private Long hcssTotalSize;
    private String hcssHash;
    private String hcssClassPath;
    private String spgId;
    /**
     * Primitive boolean, so it is false by default and never null, which matches its not-null
     * column.
     */
    private boolean isMaxHcssTrackVersion;
    private String partition;
    private String location;
    /**
     * Both collections start empty so a new product can be iterated at once; Hibernate swaps in
     * its own sets when it loads a row.
     */
    private Set<ObservationProduct> observationProducts = new HashSet<ObservationProduct>(0);
    private Set<ProductMetadata> productMetadatas = new HashSet<ProductMetadata>(0);

    /**
     * Hibernate needs this no-argument constructor to create instances when it loads rows.
     */
    public Product() {
    }

    /**
     * Takes one argument for every column, all of which are declared not null, and leaves both
     * collections empty; the id stays null until the product is persisted.
     */
    public Product(String hcssUrn, String hcssFileName, String hcssClassType, Long hcssUrnVersion, String hcssTrackId,
            Long hcssTrackVersion, Long hcssSize, Long hcssTotalSize, String hcssHash, String hcssClassPath,
            String spgId, boolean isMaxHcssTrackVersion, String partition, String location) {
        this.hcssUrn = hcssUrn;
        this.hcssFileName = hcssFileName;
        this.hcssClassType = hcssClassType;
        this.hcssUrnVersion = hcssUrnVersion;
        this.hcssTrackId = hcssTrackId;
        this.hcssTrackVersion = hcssTrackVersion;
        this.hcssSize = hcssSize;
        this.hcssTotalSize = hcssTotalSize;
        this.hcssHash = hcssHash;
        this.hcssClassPath = hcssClassPath;
        this.spgId = spgId;
        this.isMaxHcssTrackVersion = isMaxHcssTrackVersion;
        this.partition = partition;
        this.location = location;
    }

    /**
     * Works like the previous constructor but stores the two given sets in place of the empty
     * defaults, so a null argument leaves that collection null.
     */
    public Product(String hcssUrn, String hcssFileName, String hcssClassType, Long hcssUrnVersion, String hcssTrackId,
            Long hcssTrackVersion, Long hcssSize, Long hcssTotalSize, String hcssHash, String hcssClassPath,
            String spgId, boolean isMaxHcssTrackVersion, String partition, String location,
            Set<ObservationProduct> observationProducts, Set<ProductMetadata> productMetadatas) {
        this.hcssUrn = hcssUrn;
        this.hcssFileName = hcssFileName;
        this.hcssClassType = hcssClassType;
        this.hcssUrnVersion = hcssUrnVersion;
        this.hcssTrackId = hcssTrackId;
        this.hcssTrackVersion = hcssTrackVersion;
        this.hcssSize = hcssSize;
        this.hcssTotalSize = hcssTotalSize;
        this.hcssHash = hcssHash;
        this.hcssClassPath = hcssClassPath;
        this.spgId = spgId;
        this.isMaxHcssTrackVersion = isMaxHcssTrackVersion;
        this.partition = partition;
        this.location = location;
        this.observationProducts = observationProducts;
        this.productMetadatas = productMetadatas;
    }

    @SequenceGenerator(name="generator", sequenceName="hsa.product_oid_seq")

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
    @Column(name = "product_oid", unique = true, nullable = false) 
    public Integer getProductOid() {
        return this.productOid;
    }

    public void setProductOid(Integer productOid) {
        this.productOid = productOid;
    }

    /**
     * Unique and not null, so it identifies a product apart from the generated oid; capped at 100
     * characters.
     */
    @Column(name = "hcss_urn", unique = true, nullable = false, length = 100)
    public String getHcssUrn() {
        return this.hcssUrn;
    }

    public void setHcssUrn(String hcssUrn) {
        this.hcssUrn = hcssUrn;
    }

    @Column(name = "hcss_file_name", nullable = false, length = 100)
    public String getHcssFileName() {
        return this.hcssFileName;
    }

    public void setHcssFileName(String hcssFileName) {
        this.hcssFileName = hcssFileName;
    }

    @Column(name = "hcss_class_type", nullable = false, length = 100)
    public String getHcssClassType() {
        return this.hcssClassType;
    }

    public void setHcssClassType(String hcssClassType) {
        this.hcssClassType = hcssClassType;
    }

    @Column(name = "hcss_urn_version", nullable = false)
    public Long getHcssUrnVersion() {
        return this.hcssUrnVersion;
    }

    public void setHcssUrnVersion(Long hcssUrnVersion) {
        this.hcssUrnVersion = hcssUrnVersion;
    }

    @Column(name = "hcss_track_id", nullable = false, length = 100)
    public String getHcssTrackId() {
        return this.hcssTrackId;
    }

    public void setHcssTrackId(String hcssTrackId) {
        this.hcssTrackId = hcssTrackId;
    }

    @Column(name = "hcss_track_version", nullable = false)
    public Long getHcssTrackVersion() {
        return this.hcssTrackVersion;
    }

    public void setHcssTrackVersion(Long hcssTrackVersion) {
        this.hcssTrackVersion = hcssTrackVersion;
    }

    @Column(name = "hcss_size", nullable = false)
    public Long getHcssSize() {
        return this.hcssSize;
    }

    public void setHcssSize(Long hcssSize) {
        this.hcssSize = hcssSize;
    }

    @Column(name = "hcss_total_size", nullable = false)
    public Long getHcssTotalSize() {
        return this.hcssTotalSize;
    }

    public void setHcssTotalSize(Long hcssTotalSize) {
        this.hcssTotalSize = hcssTotalSize;
    }

    /**
     * No length is given, so the hash column takes the default string length when the schema is
     * generated.
     */
    @Column(name = "hcss_hash", nullable = false)
    public String getHcssHash() {
        return this.hcssHash;
    }

    public void setHcssHash(String hcssHash) {
        this.hcssHash = hcssHash;
    }

    @Column(name = "hcss_class_path", nullable = false, length = 512)
    public String getHcssClassPath() {
        return this.hcssClassPath;
    }

    public void setHcssClassPath(String hcssClassPath) {
        this.hcssClassPath = hcssClassPath;
    }

    @Column(name = "spg_id", nullable = false, length = 25)
    public String getSpgId() {
        return this.spgId;
    }

    public void setSpgId(String spgId) {
        this.spgId = spgId;
    }

    /**
     * As with Observation, the getter name isIsMaxHcssTrackVersion pairs with
     * setIsMaxHcssTrackVersion under JavaBeans naming to give the property isMaxHcssTrackVersion.
     * Renaming one without the other breaks the mapping.
     */
    @Column(name = "is_max_hcss_track_version", nullable = false)
    public boolean isIsMaxHcssTrackVersion() {
        return this.isMaxHcssTrackVersion;
    }

    public void setIsMaxHcssTrackVersion(boolean isMaxHcssTrackVersion) {
        this.isMaxHcssTrackVersion = isMaxHcssTrackVersion;
    }

    @Column(name = "partition", nullable = false, length = 40)
    public String getPartition() {
        return this.partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    @Column(name = "location", nullable = false, length = 300)
    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * The product field of ObservationProduct owns this link, so adding to this set alone persists
     * nothing, and nothing cascades from here.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "product")
    public Set<ObservationProduct> getObservationProducts() {
        return this.observationProducts;
    }

    public void setObservationProducts(Set<ObservationProduct> observationProducts) {
        this.observationProducts = observationProducts;
    }

    /**
     * Uses the same inverse mapping for metadata rows, owned by the product field of
     * ProductMetadata and fetched on first access inside a session.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "product")
    public Set<ProductMetadata> getProductMetadatas() {
        return this.productMetadatas;
    }

    public void setProductMetadatas(Set<ProductMetadata> productMetadatas) {
        this.productMetadatas = productMetadatas;
    }

}
