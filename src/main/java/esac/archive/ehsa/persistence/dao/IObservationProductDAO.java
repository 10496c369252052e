/*
 * Declares lookup of ObservationProduct links for an Observation. It takes the entity itself
 * rather than an id, so callers load it first, for example through IObservationDAO.
 */
package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.Observation;
import esac.archive.ehsa.persistence.model.ObservationProduct;

import java.util.List;

/**
 * Observation product DAO interface.
 *
 *
 */
public interface IObservationProductDAO extends IHibernateDAO{

    public ObservationProduct getEmptyObservationProduct();

    public List<ObservationProduct> queryObservationProductByObservation(Observation observation) throws Exception;

}
