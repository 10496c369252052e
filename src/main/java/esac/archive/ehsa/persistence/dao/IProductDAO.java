package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.Product;

import java.util.List;

/**
 * Product DAO interface.
 *
 *
 */
public interface IProductDAO extends IHibernateDAO{

    public Product getEmptyProduct();

    /**
     * Looks up one Product by its URN, not a list.
     */
    public Product queryByURN(String productURN) throws Exception;

    /**
     * Both quality queries take a raw List of ObservationProduct links and return a single String.
     */
    public String queryQualityFileLocation(List obsProdList) throws Exception;

    public String queryQualitySummaryInformation (List obsProdList) throws Exception;

    public boolean queryMaxTrackVersion(Product product) throws Exception;

}
