/*
 * Declares the one object through which callers reach all the persistence DAOs: a no-argument
 * getter per DAO interface, added to the inherited IDAOService contract. Callers depend only on
 * these interfaces, while EhsaDAOServiceImpl supplies the instances from bean definitions. None of
 * the getters needs another to be called first.
 */
package esac.archive.ehsa.persistence;

import esac.archive.absi.persistence.IDAOService;
import esac.archive.ehsa.persistence.dao.IAccessLogDAO;
import esac.archive.ehsa.persistence.dao.IDataRetrievalLogDAO;
import esac.archive.ehsa.persistence.dao.IDataRetrievalStatusDAO;
import esac.archive.ehsa.persistence.dao.IImportFilesDAO;
import esac.archive.ehsa.persistence.dao.IImportLogDAO;
import esac.archive.ehsa.persistence.dao.IIngestQueueDAO;
import esac.archive.ehsa.persistence.dao.IInstrumentDAO;
import esac.archive.ehsa.persistence.dao.IMaxUrnVersionPerClasstypeDAO;
import esac.archive.ehsa.persistence.dao.IObservationDAO;
import esac.archive.ehsa.persistence.dao.IObservationProductDAO;
import esac.archive.ehsa.persistence.dao.IObservingModeDAO;
import esac.archive.ehsa.persistence.dao.IOnDemandRequestStatusDAO;
import esac.archive.ehsa.persistence.dao.IOriginDAO;
import esac.archive.ehsa.persistence.dao.IProductDAO;
import esac.archive.ehsa.persistence.dao.IProductMetadataDAO;
import esac.archive.ehsa.persistence.dao.IProposalDAO;
import esac.archive.ehsa.persistence.dao.IProposalObservationDAO;
import esac.archive.ehsa.persistence.dao.IProposalPiUserDAO;
import esac.archive.ehsa.persistence.dao.IQualityFlagDAO;
import esac.archive.ehsa.persistence.dao.IQueryLogDAO;
import esac.archive.ehsa.persistence.dao.IStatsGroupDAO;
import esac.archive.ehsa.persistence.dao.IStatusValuesDAO;
import esac.archive.ehsa.persistence.dao.IUserDAO;
import esac.archive.ehsa.persistence.dao.IVActiveObservationDAO;
import esac.archive.ehsa.persistence.dao.IVMaxTrackVersionProductDAO;

/**
 * Each getter returns one DAO interface, and EhsaDAOServiceImpl resolves it by bean name.
 * Adding a DAO therefore needs a getter here, an override in the implementation and a bean
 * definition in the Spring configuration.
 */
public interface IEhsaDAOService extends IDAOService{

    public IInstrumentDAO getInstrumentDAO();

    public IObservationDAO getObservationDAO();

    public IObservationProductDAO getObservationProductDAO();

    /**
     * Kept apart from getObservationDAO. Its DAO returns single VActiveObservation records by
     * observation id, where IObservationDAO.queryObservationByObservationId returns a list.
     */
    public IVActiveObservationDAO getVActiveObservationDAO();

    public IObservingModeDAO getObservingModeDAO();

    public IOriginDAO getOriginDAO();
    
    public IProductDAO getProductDAO();

    /**
     * EhsaDAOServiceImpl resolves this one from a bean whose name lacks the "V".
     */
    public IVMaxTrackVersionProductDAO getVMaxTrackVersionProductDAO();

    public IProductMetadataDAO getProductMetadataDAO();
    
    public IProposalDAO getProposalDAO();
    
    public IProposalObservationDAO getProposalObservationDAO();

    public IProposalPiUserDAO getProposalPiUserDAO();

    public IQualityFlagDAO getQualityFlagDAO();

    /**
     * Its DAO is keyed by an HCSS class type string, through queryByHcssClassType, rather than by
     * an oid.
     */
    public IMaxUrnVersionPerClasstypeDAO getMaxUrnVersionPerClasstypeDAO();

    public IImportFilesDAO getImportFilesDAO();

    public IImportLogDAO getImportLogDAO();

    public IIngestQueueDAO getIngestQueueDAO();

    public IAccessLogDAO getAccessLogDAO();

    public IDataRetrievalLogDAO getDataRetrievalLogDAO();

    public IDataRetrievalStatusDAO getDataRetrievalStatusDAO();

    /**
     * Its DAO's lookups key on a request id string, or on a UserTO for the per-user listing.
     */
    public IOnDemandRequestStatusDAO getOnDemandRequestStatusDAO();

    /**
     * Named without the DAO suffix its neighbours carry. Implementations must override exactly
     * getStatusValues, and callers looking for getStatusValuesDAO will not find it.
     */
    public IStatusValuesDAO getStatusValues();
    
    public IQueryLogDAO getQueryLogDAO();

    public IStatsGroupDAO getStatsGroupDAO();

    public IUserDAO getUserDAO();
}
