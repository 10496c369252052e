/*
 * Maps the hsa.max_urn_version_per_classtype table to an entity with a sequence-generated key, one
 * row per HCSS class type and a Long version count. As in the other entities, the mapping
 * annotations are on the getters.
 */
package esac.archive.ehsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The highest URN version given so far to products of one class type.
 */
@Entity
@Table(name = "max_urn_version_per_classtype", schema = "hsa", uniqueConstraints = @UniqueConstraint(columnNames = "hcss_class_type"))
public class MaxUrnVersionPerClasstype implements Serializable {

	private Integer maxUrnVersionPerClasstypeOid;
	private String hcssClassType;
	private Long maxUrnVersion;

	public MaxUrnVersionPerClasstype() {
	}

	/**
	 * Null until the first save, when hsa.max_urn_version_per_classtype_oid_seq supplies it.
	 */
	@SequenceGenerator(name="generator",sequenceName="hsa.max_urn_version_per_classtype_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "max_urn_version_per_classtype_oid", unique = true, nullable = false)
	public Integer getMaxUrnVersionPerClasstypeOid() {
		return this.maxUrnVersionPerClasstypeOid;
	}

	public void setMaxUrnVersionPerClasstypeOid(Integer maxUrnVersionPerClasstypeOid) {
		this.maxUrnVersionPerClasstypeOid = maxUrnVersionPerClasstypeOid;
	}

	/**
	 * Unique in the column and in the table constraint: a class type can own only one row, so
	 * raising its version means updating that row, not adding another.
	 */
	@Column(name = "hcss_class_type", unique = true, nullable = false, length = 100)
	public String getHcssClassType() {
		return this.hcssClassType;
	}

	public void setHcssClassType(String hcssClassType) {
		this.hcssClassType = hcssClassType;
	}

	/**
	 * Not nullable, so the version must be set before the row is saved.
	 */
	@Column(name = "max_urn_version", nullable = false)
	public Long getMaxUrnVersion() {
		return this.maxUrnVersion;
	}

	public void setMaxUrnVersion(Long maxUrnVersion) {
		this.maxUrnVersion = maxUrnVersion;
	}

}
