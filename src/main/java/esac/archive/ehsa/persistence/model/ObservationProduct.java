/*
 * Maps hsa.observation_product, a link row that joins one Product to one Observation and records a
 * distribution path for that pairing. Both links are required and are loaded lazily. Observation
 * and Product list these rows through collections mapped by the observation and product fields
 * here, so this class owns and writes the two foreign keys.
 */
package esac.archive.ehsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * Unique on product, path and observation together, so a product can be linked to the same
 * observation more than once only under different paths.
 */
@Entity
@Table(name = "observation_product", schema = "hsa", uniqueConstraints = @UniqueConstraint(columnNames = { "product_oid",
        "distribution_path", "observation_oid" }))
public class ObservationProduct implements Serializable {

    private Integer observationProductOid;
    private Product product;
    private Observation observation;
    private String distributionPath;

    public ObservationProduct() {
    }

    // Sets both links and the path; the id stays null until persisting draws it from the sequence.
    public ObservationProduct(Product product, Observation observation, String distributionPath) {
        this.product = product;
        this.observation = observation;
        this.distributionPath = distributionPath;
    }

    @SequenceGenerator(name="generator", sequenceName="hsa.observation_product_oid_seq")
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
    @Column(name = "observation_product_oid", unique = true, nullable = false)
    public Integer getObservationProductOid() {
        return this.observationProductOid;
    }

    public void setObservationProductOid(Integer observationProductOid) {
        this.observationProductOid = observationProductOid;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "product_oid", nullable = false)
    public Product getProduct() {
        return this.product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "observation_oid", nullable = false)
    public Observation getObservation() {
        return this.observation;
    }

    public void setObservation(Observation observation) {
        this.observation = observation;
    }

    @Column(name = "distribution_path", nullable = false, length = 200)
    public String getDistributionPath() {
        return this.distributionPath;
    }

    public void setDistributionPath(String distributionPath) {
        this.distributionPath = distributionPath;
    }

}
