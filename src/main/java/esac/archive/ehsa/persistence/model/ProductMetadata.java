/*
 * Maps the hsa.product_metadata table. Each row is one name and value pair attached to a Product,
 * and several rows can point at the same product.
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

@Entity
@Table(name = "product_metadata", schema = "hsa")
public class ProductMetadata implements Serializable {

	private Integer productMetadataOid;
	private Product product;
	private String name;
	private String value;

	public ProductMetadata() {
	}

	@SequenceGenerator(name="generator",sequenceName="hsa.product_metadata_product_metadata_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "product_metadata_oid", unique = true, nullable = false)
	public Integer getProductMetadataOid() {
		return this.productMetadataOid;
	}

	public void setProductMetadataOid(Integer productMetadataOid) {
		this.productMetadataOid = productMetadataOid;
	}

	/**
	 * Required and loaded lazily. The product is saved first, as in GenericDAOTest, because only
	 * its key is written into the non-null product_oid column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "product_oid", nullable = false)
	public Product getProduct() {
		return this.product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	@Column(name = "name", nullable = false, length = 100)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Nullable and up to 500 characters, while name is required and up to 100, so a row may carry
	 * a name with no value.
	 */
	@Column(name = "value", length = 500)
	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
